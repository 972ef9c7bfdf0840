package org.util.swing.dialog;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * Options for JOptionPane.showOptionDialog: one button per action. The index of the pressed
 * button is what the dialog returns (see JOptionPaneAction).
 */
public class JOptionPaneOption {

	private JOptionPaneOption() {
	}

	public static Object[] createOptions(Action[] actions) {
		Object[] options = new Object[actions.length];
		for (int i = 0; i < actions.length; i++) {
			options[i] = new JButton(actions[i]);
		}
		return options;
	}
}
