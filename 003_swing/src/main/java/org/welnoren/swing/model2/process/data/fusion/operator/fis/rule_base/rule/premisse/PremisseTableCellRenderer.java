/*
 * Renders premisse cells of the rule table exactly as GranularTableCellRenderer does, reading each
 * column's granularity from the given rule base.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.rule.premisse;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.rule.granular.GranularTableCellRenderer;

@SuppressWarnings("serial")
public class PremisseTableCellRenderer extends GranularTableCellRenderer {

	/**
	 * The rule base must be the edited one, since the tooltip reads its granularities on every
	 * render.
	 */
	public PremisseTableCellRenderer(RuleBase ruleBase) {
		super(ruleBase);
	}
}
