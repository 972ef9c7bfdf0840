package org.util.swing.text;

import javax.swing.JTextField;

import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.value.ValueModel;

public class TextFieldBindingUtils {

	private TextFieldBindingUtils() {
	}

	/**
	 * Binds the text to the model, committing on focus lost or on each key typed.
	 */
	public static void bindTextField(JTextField textField, ValueModel valueModel, boolean commitOnFocusLost) {
		Bindings.bind(textField, valueModel, commitOnFocusLost);
	}
}
