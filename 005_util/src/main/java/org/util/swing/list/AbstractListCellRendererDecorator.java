/*
 * Adapts a renderer for plain objects to a typed list: each value is turned into what the
 * subclass's getValue returns and handed to the wrapped renderer with the cell's state.
 */
package org.util.swing.list;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Renders a value of type T as what getValue makes of it, through a default list renderer.
 */
public abstract class AbstractListCellRendererDecorator<T> implements ListCellRenderer<T> {

	private final ListCellRenderer<Object> listCellRenderer;

	protected AbstractListCellRendererDecorator() {
		this(new DefaultListCellRenderer());
	}

	protected AbstractListCellRendererDecorator(ListCellRenderer<Object> listCellRenderer) {
		this.listCellRenderer = listCellRenderer;
	}

	protected abstract Object getValue(T value);

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public Component getListCellRendererComponent(JList<? extends T> list, T value, int index,
			boolean isSelected, boolean cellHasFocus) {
		// Null values reach the delegate as null, so getValue never sees null; the raw cast lets a
		// typed list reach a delegate typed for Object.
		return listCellRenderer.getListCellRendererComponent((JList) list,
				value == null ? null : getValue(value), index, isSelected, cellHasFocus);
	}
}
