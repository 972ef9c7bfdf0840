package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.rule.granular;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBaseUtils;

/**
 * Shows the fuzzy set of a rule cell among the sets of its column, e.g. "2" with the tip "2 / 3";
 * 0 (any set) shows as a star.
 */
@SuppressWarnings("serial")
public class GranularTableCellRenderer extends DefaultTableCellRenderer {

	private final RuleBase ruleBase;

	public GranularTableCellRenderer(RuleBase ruleBase) {
		this.ruleBase = ruleBase;
		setHorizontalAlignment(JLabel.CENTER);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		Component component = super.getTableCellRendererComponent(table, GranularListCellRenderer.toText(value),
				isSelected, hasFocus, row, column);
		setToolTipText(GranularListCellRenderer.toText(value) + " / "
				+ RuleBaseUtils.getGranular(ruleBase, column).getGranularity());
		return component;
	}
}
