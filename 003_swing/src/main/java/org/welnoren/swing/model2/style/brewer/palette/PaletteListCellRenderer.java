/*
 * Renders each list entry as a label with the palette's name as its text and a PaletteIcon of the
 * palette as its icon. A null entry, such as an empty selection, gets neither.
 */
package org.welnoren.swing.model2.style.brewer.palette;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

import org.welnoren.model2.style.brewer.classification.palette.Palette;

/**
 * Shows a palette by its name and its colours.
 */
@SuppressWarnings("serial")
public class PaletteListCellRenderer extends DefaultListCellRenderer {

	@Override
	public Component getListCellRendererComponent(JList<?> list, Object value, int index,
			boolean isSelected, boolean cellHasFocus) {
		// The list is expected to hold only Palette values, since each value is cast without a
		// check.
		Palette palette = (Palette) value;
		JLabel label = (JLabel) super.getListCellRendererComponent(list,
				palette != null ? palette.getName() : null, index, isSelected, cellHasFocus);
		label.setIcon(palette != null ? new PaletteIcon(palette) : null);
		return label;
	}
}
