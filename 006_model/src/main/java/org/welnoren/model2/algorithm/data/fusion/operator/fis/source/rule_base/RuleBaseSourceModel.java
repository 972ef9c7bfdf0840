/*
 * Keeps a FIS source's rule base and chosen conclusion as bound properties and derives the FIS
 * from them on demand. getFis turns whatever rule base is current into a FIS under the given name,
 * and getOutputIndex looks the current conclusion up in that same rule base. Both results
 * therefore follow the last values passed to the setters.
 */
package org.welnoren.model2.algorithm.data.fusion.operator.fis.source.rule_base;

import com.jgoodies.binding.beans.Model;

import org.fispro.fis.caching.FisCache;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBaseModel;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBaseUtils;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.Conclusion;

public class RuleBaseSourceModel extends Model implements RuleBaseSource {

	/**
	 * Starts with an empty RuleBaseModel rather than null, so getFis and getOutputIndex have a
	 * rule base to work on before any setter is called.
	 */
	private RuleBase ruleBase = new RuleBaseModel();

	private Conclusion conclusion;

	@Override
	public RuleBase getRuleBase() {
		return ruleBase;
	}

	@Override
	public void setRuleBase(RuleBase ruleBase) {
		RuleBase old = this.ruleBase;
		this.ruleBase = ruleBase;
		// Setting the same rule base again tells that its content changed.
		firePropertyChange("ruleBase", old == ruleBase ? null : old, ruleBase);
	}

	@Override
	public Conclusion getConclusion() {
		return conclusion;
	}

	@Override
	public void setConclusion(Conclusion conclusion) {
		Conclusion old = this.conclusion;
		this.conclusion = conclusion;
		firePropertyChange("conclusion", old, conclusion);
	}

	@Override
	public org.fispro.fis.Fis getFis(String name, FisCache fisCache) {
		// Builds a new FIS from the current rule base on every call, so edits to the rule base
		// show up in the next result.
		return RuleBaseUtils.toFis(name, ruleBase);
	}

	@Override
	public int getOutputIndex() {
		// The output is the position of the chosen conclusion within the current rule base's
		// conclusions, as given by indexOfConclusion.
		return ruleBase.indexOfConclusion(conclusion);
	}
}
