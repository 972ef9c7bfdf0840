/*
 * Renders a Color cell by filling this one label, reused for every cell, with the colour. When the
 * renderer is bordered, a frame in the table's selection or normal background insets the fill, and
 * the tool tip gives the RGB components.
 */
package org.util.swing.table.color.renderer;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Shows a Color cell filled with the colour, optionally inside a border in the table colours.
 */
public class ColorTableCellRenderer extends JLabel implements TableCellRenderer {

	private final boolean bordered;

	public ColorTableCellRenderer() {
		this(false);
	}

	public ColorTableCellRenderer(boolean bordered) {
		this.bordered = bordered;
		// A label paints its background only when it is opaque.
		setOpaque(true);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		setBackground((Color) value);
		// The frame is 2 pixels at the top and bottom and 5 at the sides, so a selected row keeps
		// a visible rim of the selection colour.
		setBorder(bordered ? BorderFactory.createMatteBorder(2, 5, 2, 5,
				isSelected ? table.getSelectionBackground() : table.getBackground()) : null);
		if (value instanceof Color) {
			Color color = (Color) value;
			setToolTipText(String.format("RGB (%d, %d, %d)", color.getRed(), color.getGreen(), color.getBlue()));
		}
		return this;
	}
}
