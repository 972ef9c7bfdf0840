package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.rule.conclusion.crisp;

import javax.swing.table.TableCellRenderer;

import org.welnoren.swing.model2.algorithm.data.fusion.operator.weight.WeightTableCellRenderer;

/**
 * A crisp conclusion value, shown as a weight: centred, with at most three decimals.
 */
public class CrispConclusionTableCellRenderer extends WeightTableCellRenderer {

	public CrispConclusionTableCellRenderer(TableCellRenderer doubleTableCellRenderer) {
		super(doubleTableCellRenderer);
	}
}
