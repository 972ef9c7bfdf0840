package org.welnoren.swing.geotools;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import org.opengis.feature.type.AttributeDescriptor;

/**
 * Shows an attribute by its name.
 */
@SuppressWarnings("serial")
public class ListCellRendererAttribute extends DefaultListCellRenderer {

	@Override
	public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected,
			boolean cellHasFocus) {
		return super.getListCellRendererComponent(list,
				value instanceof AttributeDescriptor ? ((AttributeDescriptor) value).getLocalName() : value, index,
				isSelected, cellHasFocus);
	}
}
