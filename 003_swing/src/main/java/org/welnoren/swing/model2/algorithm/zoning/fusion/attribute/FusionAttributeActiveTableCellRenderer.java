/*
 * Decorates another table cell renderer: the component it returns gets no border and the panel
 * background colour, whatever selection or focus state the delegate drew.
 */
package org.welnoren.swing.model2.algorithm.zoning.fusion.attribute;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

import org.util.swing.table.TableCellRendererDecorator;

public class FusionAttributeActiveTableCellRenderer extends
		TableCellRendererDecorator implements TableCellRenderer {

	public FusionAttributeActiveTableCellRenderer(TableCellRenderer delegate) {
		super(delegate);
	}

	@Override
	public Component getTableCellRendererComponent(final JTable table,
			final Object value, final boolean isSelected,
			final boolean hasFocus, final int row, final int column) {
		Component componentFusionAttributeActive = super
				.getTableCellRendererComponent(table, value, isSelected,
						hasFocus, row, column);
		// Only a JComponent has setBorder; any other component keeps its border.
		if (componentFusionAttributeActive instanceof JComponent) {
			((JComponent) componentFusionAttributeActive)
					.setBorder(new EmptyBorder(0, 0, 0, 0));
		}
		// Applied after the delegate and regardless of isSelected, so selected rows look the same
		// as the rest in this column.
		componentFusionAttributeActive.setBackground(UIManager
				.getColor("Panel.background"));
		return componentFusionAttributeActive;
	}
}
