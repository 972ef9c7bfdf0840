/*
 * Shows classifier names in a list, translated through WelnorenLocale, and disables entries that
 * the current binding cannot use. With a String binding only UniqueInterval stays enabled, which
 * is the same rule as ClassifierBindingPredicate.
 */
package org.welnoren.swing.geotools.style;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import org.welnoren.i18n.WelnorenLocale;

public class ClassifierListCellRenderer extends DefaultListCellRenderer {

	private Class<?> binding;

	public void setBinding(Class<?> binding) {
		this.binding = binding;
	}

	public Class<?> getBinding() {
		return binding;
	}

	/**
	 * For example, the value UniqueInterval looks up the key Classifier.UniqueInterval; a null
	 * value stays null.
	 */
	private Object getName(Object value) {
		return value != null ? WelnorenLocale.getWelnorenString("Classifier."
				+ value) : value;
	}

	private boolean isEnabled(Object value) {
		// A null value is always disabled, and any non-String binding enables every entry.
		return value != null ? !String.class.equals(binding)
				|| value.toString().equals("UniqueInterval") : false;
	}

	@Override
	public Component getListCellRendererComponent(JList list, Object value,
			int index, boolean isSelected, boolean cellHasFocus) {
		Component component = super.getListCellRendererComponent(list,
				getName(value), index, isSelected, cellHasFocus);
		component.setEnabled(isEnabled(value));
		return component;
	}

}
