/*
 * A list renderer for ColorBrewer palette types. It replaces the five shared ColorBrewer constants
 * with localized names, and shows the name reported by any other palette type. The mapped text
 * goes to the default renderer, so selection and focus painting stay unchanged.
 */
package org.welnoren.swing.geotools.style;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import org.welnoren.i18n.WelnorenLocale;
import org.geotools.brewer.color.ColorBrewer;
import org.geotools.brewer.color.PaletteType;

public class PaletteTypeListCellRenderer extends DefaultListCellRenderer {

	private String getName(PaletteType paletteType) {
		// The comparison is by identity, so only the shared ColorBrewer instances get translated;
		// an equal but separate PaletteType falls through to its own name.
		if (paletteType == ColorBrewer.ALL) {
			return WelnorenLocale.getWelnorenString("All.text");
		} else if (paletteType == ColorBrewer.SUITABLE_RANGED) {
			return WelnorenLocale.getWelnorenString("Numerical.text");
		} else if (paletteType == ColorBrewer.SEQUENTIAL) {
			return WelnorenLocale.getWelnorenString("Sequential.text");
		} else if (paletteType == ColorBrewer.DIVERGING) {
			return WelnorenLocale.getWelnorenString("Diverging.text");
		} else if (paletteType == ColorBrewer.QUALITATIVE) {
			return WelnorenLocale.getWelnorenString("Qualitative.text");
		} else {
			return paletteType.getName();
		}
	}

	@Override
	public Component getListCellRendererComponent(JList list, Object value,
			int index, boolean isSelected, boolean cellHasFocus) {
		// Null values, such as an empty combo selection, reach the default renderer unchanged. Any
		// non-null value must be a PaletteType, or the cast throws.
		return super.getListCellRendererComponent(list,
				value != null ? getName((PaletteType) value) : value, index,
				isSelected, cellHasFocus);
	}

}
