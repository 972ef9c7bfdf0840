package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.rule.premisse;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.rule.granular.GranularTableCellEditor;

/**
 * A premisse takes one fuzzy set of its variable, or 0 for any.
 */
@SuppressWarnings("serial")
public class PremisseTableCellEditor extends GranularTableCellEditor {

	public PremisseTableCellEditor(RuleBase ruleBase) {
		super(ruleBase, 0);
	}
}
