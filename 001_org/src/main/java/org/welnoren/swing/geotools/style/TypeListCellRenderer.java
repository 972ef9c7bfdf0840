/*
 * A list renderer for raster type codes stored as Integer. It turns code 1 and code 2 into
 * localized labels, and passes every other value through for the default renderer to display.
 */
package org.welnoren.swing.geotools.style;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import org.welnoren.i18n.WelnorenLocale;

public class TypeListCellRenderer extends DefaultListCellRenderer {

	@Override
	public Component getListCellRendererComponent(JList list, Object value,
			int index, boolean isSelected, boolean cellHasFocus) {
		return super.getListCellRendererComponent(list, value != null ? getName((Integer) value)
				: null, index, isSelected, cellHasFocus);
	}

	private Object getName(Integer value) {
		switch (value) {
		case 1: // ramp
			return WelnorenLocale.getWelnorenString("Ramp.text");
		case 2: // interval
			return WelnorenLocale.getWelnorenString("Interval.text");
		// Any other code appears as the number itself; for example, 3 is rendered as "3".
		default:
			return value;
		}
	}

}
