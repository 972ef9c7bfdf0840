package org.util.swing.jgoodies.validation;

import java.awt.Component;

import javax.swing.JOptionPane;

import com.jgoodies.validation.ValidationResult;

import org.util.i18n.UtilLocale;
import org.util.swing.SwingUtilities;

public class JOptionPaneValidationResult {

	private JOptionPaneValidationResult() {
	}

	/**
	 * Shows the messages of a validation result. Errors are only reported; with warnings alone
	 * the user is asked whether to go on, and the answer (YES_OPTION to go on) is returned.
	 */
	public static int showValidationResultDialog(Object parent, ValidationResult validationResult) {
		Component parentComponent = parent instanceof Component ? (Component) parent
				: SwingUtilities.getWindowAncestor(parent);
		if (validationResult.hasErrors()) {
			JOptionPane.showMessageDialog(parentComponent, validationResult.getMessagesText(),
					UtilLocale.getUtilString("Error.text"), JOptionPane.ERROR_MESSAGE);
			return JOptionPane.CLOSED_OPTION;
		}
		return JOptionPane.showConfirmDialog(parentComponent,
				validationResult.getMessagesText() + "\n" + UtilLocale.getUtilString("Continue.text"),
				UtilLocale.getUtilString("Warning.text"), JOptionPane.YES_NO_OPTION,
				JOptionPane.WARNING_MESSAGE);
	}
}
