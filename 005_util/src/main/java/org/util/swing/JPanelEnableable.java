package org.util.swing;

import java.awt.Component;

import javax.swing.JPanel;

/**
 * A panel (FlowLayout) whose enabled state is passed on to all its children.
 */
public class JPanelEnableable extends JPanel {

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		for (Component component : getComponents()) {
			component.setEnabled(enabled);
		}
	}
}
