package org.util.swing.spinner;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.event.DocumentListener;

public class SpinnerEditorUtils {

	private SpinnerEditorUtils() {
	}

	/**
	 * The text field of a spinner with a default editor.
	 */
	public static JFormattedTextField getSpinnerTextFieldEditor(JSpinner spinner) {
		return ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField();
	}

	/**
	 * Whether the value can be typed (the arrows work either way).
	 */
	public static void setSpinnerEditable(JSpinner spinner, boolean editable) {
		getSpinnerTextFieldEditor(spinner).setEditable(editable);
	}

	public static void addSpinnerEditorDocumentListener(JSpinner spinner, DocumentListener documentListener) {
		getSpinnerTextFieldEditor(spinner).getDocument().addDocumentListener(documentListener);
	}
}
