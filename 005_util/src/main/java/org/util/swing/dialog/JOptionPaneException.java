package org.util.swing.dialog;

import java.awt.Component;

import javax.swing.JOptionPane;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.util.i18n.UtilLocale;
import org.util.swing.SwingUtilities;

/**
 * Shows an exception to the user in an error dialog and logs it.
 */
public class JOptionPaneException {

	private static final Logger LOGGER = LoggerFactory.getLogger(JOptionPaneException.class);

	private JOptionPaneException() {
	}

	public static void showExceptionDialog(Object parent, Throwable throwable) {
		showExceptionDialog(parent, throwable, ExceptionUtils.getRootCauseMessage(throwable));
	}

	/**
	 * The parent may be any event source; the dialog is centred on its window.
	 */
	public static void showExceptionDialog(Object parent, Throwable throwable, String message) {
		LOGGER.error(message, throwable);
		Component parentComponent = parent instanceof Component ? (Component) parent
				: SwingUtilities.getWindowAncestor(parent);
		JOptionPane.showMessageDialog(parentComponent, message,
				UtilLocale.getUtilString("Error.text"), JOptionPane.ERROR_MESSAGE);
	}
}
