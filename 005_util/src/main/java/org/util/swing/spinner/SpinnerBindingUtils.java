package org.util.swing.spinner;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.SpinnerModel;
import javax.swing.text.DefaultFormatterFactory;

/**
 * Binds a spinner to a spinner model (e.g. from SpinnerAdapterFactory), optionally with the
 * formatter of its text field or whether the value can be typed.
 */
public class SpinnerBindingUtils {

	private SpinnerBindingUtils() {
	}

	public static void bindSpinner(JSpinner spinner, SpinnerModel spinnerModel) {
		spinner.setModel(spinnerModel);
	}

	public static void bindSpinner(JSpinner spinner, SpinnerModel spinnerModel,
			JFormattedTextField.AbstractFormatter formatter) {
		bindSpinner(spinner, spinnerModel);
		JFormattedTextField textField = SpinnerEditorUtils.getSpinnerTextFieldEditor(spinner);
		textField.setFormatterFactory(new DefaultFormatterFactory(formatter));
		textField.setValue(spinnerModel.getValue());
	}

	public static void bindSpinner(JSpinner spinner, SpinnerModel spinnerModel, boolean editable) {
		bindSpinner(spinner, spinnerModel);
		SpinnerEditorUtils.setSpinnerEditable(spinner, editable);
	}
}
