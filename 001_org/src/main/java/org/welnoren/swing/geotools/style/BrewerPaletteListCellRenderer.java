/*
 * Renders each BrewerPalette in a list as its description text, with a PaletteIcon built from a
 * DefaultGtPalette that wraps the palette. The public override casts the value and delegates to a
 * private overload. The overload lets the default renderer build the label and then adds the icon.
 */
package org.welnoren.swing.geotools.style;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;

import org.welnoren.geotools.model2.style.brewer.palette.DefaultGtPalette;
import org.welnoren.swing.model2.style.brewer.palette.PaletteIcon;
import org.geotools.brewer.color.BrewerPalette;

public class BrewerPaletteListCellRenderer extends DefaultListCellRenderer {

	private Icon getIcon(BrewerPalette value) {
		return new PaletteIcon(new DefaultGtPalette(value));
	}

	private Component getListCellRendererComponent(JList list,
			BrewerPalette value, int index, boolean isSelected,
			boolean cellHasFocus) {
		// The default renderer returns a JLabel, so the cast holds. A null value is passed through
		// as is rather than given to getName.
		JLabel label = (JLabel) super.getListCellRendererComponent(list,
				value != null ? getName(value) : value, index, isSelected,
				cellHasFocus);
		label.setIcon(getIcon(value));
		return label;
	}

	@Override
	public Component getListCellRendererComponent(JList list, Object value,
			int index, boolean isSelected, boolean cellHasFocus) {
		// Every list value must be a BrewerPalette or null, otherwise this cast throws.
		return getListCellRendererComponent(list, (BrewerPalette) value, index,
				isSelected, cellHasFocus);
	}

	private String getName(BrewerPalette brewerPalette) {
		return brewerPalette.getDescription();
	}
}
