/*
 * Renders granularity cells through a wrapped renderer, replacing an empty value with a dash and
 * centring the result when it is a label.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.granular;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import org.util.swing.table.TableCellRendererDecorator;

/**
 * A granularity, centred; a crisp conclusion has none and shows a dash.
 */
public class GranularTableCellRenderer extends TableCellRendererDecorator {

	public GranularTableCellRenderer(TableCellRenderer decoratedTableCellRenderer) {
		super(decoratedTableCellRenderer);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		// A null value, as for a crisp conclusion, is passed on as "-" so the wrapped renderer
		// never receives null.
		Component component = super.getTableCellRendererComponent(table, value != null ? value : "-", isSelected,
				hasFocus, row, column);
		// Only a JLabel can be centred; any other component from the wrapped renderer is returned
		// unchanged.
		if (component instanceof JLabel) {
			((JLabel) component).setHorizontalAlignment(JLabel.CENTER);
		}
		return component;
	}
}
