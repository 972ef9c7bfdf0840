package org.welnoren.swing.model2.algorithm.zoning.fusion.distance.attribute;

import java.awt.Component;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Draws an Action cell as a button of the action, like its editor; a null action as an empty
 * panel.
 */
public class AttributeDistanceParameterTableCellRenderer implements TableCellRenderer {

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		return value != null ? new JButton((Action) value) : new JPanel();
	}
}
