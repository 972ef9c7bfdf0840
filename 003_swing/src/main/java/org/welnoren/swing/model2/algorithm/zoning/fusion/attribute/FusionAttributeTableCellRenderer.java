/*
 * Renders attribute cells as their name on the look and feel's panel background colour; values
 * that are not Attribute instances are shown as given.
 */
package org.welnoren.swing.model2.algorithm.zoning.fusion.attribute;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

import org.welnoren.model2.attribute.Attribute;

/**
 * Shows an attribute by its name, on the panel background.
 */
public class FusionAttributeTableCellRenderer extends DefaultTableCellRenderer {

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		// Passing false for isSelected and hasFocus keeps the selection colours and the focus
		// border off, so a selected row looks like any other row.
		Component component = super.getTableCellRendererComponent(table,
				value instanceof Attribute ? ((Attribute) value).getName() : value, false, false, row, column);
		component.setBackground(UIManager.getColor("Panel.background"));
		return component;
	}
}
