package org.util.jgoodies.binding.component;

import com.jgoodies.binding.value.ComponentModel;

import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

public final class ComponentBindings {

	private ComponentBindings() {
	}

	/**
	 * The component takes the enabled and visible states of the model (and the editable state,
	 * for a text component) now and on every change.
	 */
	public static void bindComponent(final JComponent component, final ComponentModel componentModel) {
		PropertyChangeListener handler = evt -> update(component, componentModel);
		componentModel.addPropertyChangeListener(handler);
		update(component, componentModel);
	}

	private static void update(JComponent component, ComponentModel componentModel) {
		component.setEnabled(componentModel.isEnabled());
		component.setVisible(componentModel.isVisible());
		if (component instanceof JTextComponent) {
			((JTextComponent) component).setEditable(componentModel.isEditable());
		}
	}
}
