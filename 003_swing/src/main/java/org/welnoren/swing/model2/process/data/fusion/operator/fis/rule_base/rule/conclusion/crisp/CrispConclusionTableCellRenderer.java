package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.rule.conclusion.crisp;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import org.util.swing.table.TableCellRendererDecorator;
import org.util.text.DoubleFormat;

/**
 * A crisp conclusion value, centred, with at most three decimals.
 */
public class CrispConclusionTableCellRenderer extends TableCellRendererDecorator {

	private final DoubleFormat format = new DoubleFormat();

	public CrispConclusionTableCellRenderer(TableCellRenderer doubleTableCellRenderer) {
		super(doubleTableCellRenderer);
		format.setMaximumFractionDigits(3);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		Component component = super.getTableCellRendererComponent(table,
				value instanceof Number ? format.format(value) : value, isSelected, hasFocus, row, column);
		if (component instanceof JLabel) {
			((JLabel) component).setHorizontalAlignment(JLabel.CENTER);
		}
		return component;
	}
}
