/*
 * List renderer that shows an Attribute by its name and greys the cell out when the attribute's
 * binding class is not assignable to the given binding class. A null binding accepts every
 * attribute. Values that are not attributes are drawn as given and are enabled whenever the list
 * is.
 */
package org.welnoren.swing.model2.attribute;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import org.welnoren.model2.attribute.Attribute;

/**
 * Shows attributes by name, greyed out when their values are not of the binding.
 */
@SuppressWarnings("serial")
public class AttributeBindingListCellRenderer extends DefaultListCellRenderer {

	private final Class<?> binding;

	public AttributeBindingListCellRenderer(Class<?> binding) {
		this.binding = binding;
	}

	@Override
	public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected,
			boolean cellHasFocus) {
		Attribute attribute = value instanceof Attribute ? (Attribute) value : null;
		super.getListCellRendererComponent(list, attribute == null ? value : attribute.getName(), index, isSelected,
				cellHasFocus);
		// With binding Number.class, an attribute bound to Double stays enabled and one bound to
		// String is greyed out. A disabled list greys out every cell.
		setEnabled(list.isEnabled()
				&& (attribute == null || binding == null || binding.isAssignableFrom(attribute.getBinding())));
		return this;
	}
}
