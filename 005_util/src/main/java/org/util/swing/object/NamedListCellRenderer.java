/*
 * Renders a Named value as its name through the default list renderer; any other value, null
 * included, is passed on unchanged.
 */
package org.util.swing.object;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import org.util.object.Named;

/**
 * Shows named values by their name.
 */
public class NamedListCellRenderer extends DefaultListCellRenderer {

	@Override
	public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected,
			boolean cellHasFocus) {
		return super.getListCellRendererComponent(list, value instanceof Named ? ((Named) value).getName() : value,
				index, isSelected, cellHasFocus);
	}
}
