/*
 * Saveable adapter that answers whether the rule base currently held in a Fis 'source' value model
 * is complete enough to save; it reads the model on every call and keeps no other state.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis;

import com.jgoodies.binding.beans.Model;
import com.jgoodies.binding.value.ValueModel;

import java.io.File;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.source.FisSource;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.source.rule_base.RuleBaseSource;
import org.util.jgoodies.binding.value.ValueModelUtils;
import org.util.object.io.save.Saveable;

public class RuleBaseSaveableModel extends Model implements Saveable {

    private final ValueModel fisSourceModel;

    @Override
    public File getFile() {
	return null;
    }

    /**
     * Needs both a conclusion and at least one rule: a source with a conclusion but zero rules
     * gives false.
     */
    private boolean isRuleBaseSourceSaveable(RuleBaseSource ruleBaseSource) {
	return ruleBaseSource.getConclusion() != null
		&& ruleBaseSource.getRuleBase().getRules().size() != 0;
    }

    @Override
    public boolean isSaveable() {
	// Verificar si la base de reglas está construida
	FisSource fisSource = ValueModelUtils.getModelValue(fisSourceModel,
		FisSource.class);
	// A null value or a file source is never saveable.
	return fisSource instanceof RuleBaseSource ? isRuleBaseSourceSaveable((RuleBaseSource) fisSource)
		: false;
    }

    @Override
    public void release() {

    }

    @Override
    public void saved() {

    }

    @Override
    public void setFile(File file) {

    }

    @Override
    public void setInitialObject(Object object) {
    }

    public RuleBaseSaveableModel(ValueModel fisSourceModel) {
	super();
	this.fisSourceModel = fisSourceModel;
    }

}
