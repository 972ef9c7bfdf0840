/*
 * Each of the three document events runs the same comparison between the current field text and
 * the model value, and forwards the event to the wrapped listener only when the two differ. When
 * the field has a formatter, the text is parsed with it before the comparison.
 */
package org.util.swing.text;

import java.text.ParseException;
import java.util.Objects;

import javax.swing.JFormattedTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import com.jgoodies.binding.value.ValueModel;

/**
 * Passes document events on only when the text of the field, as a value, differs from the value
 * of the model (i.e. the user changed it), not when the text just shows the model value.
 */
public class JFormattedTextFieldDocumentChangedListener implements DocumentListener {

	private final JFormattedTextField formattedTextField;
	private final ValueModel valueModel;
	private final DocumentListener documentListener;

	public JFormattedTextFieldDocumentChangedListener(JFormattedTextField formattedTextField,
			ValueModel valueModel, DocumentListener documentListener) {
		this.formattedTextField = formattedTextField;
		this.valueModel = valueModel;
		this.documentListener = documentListener;
	}

	private boolean isChanged() {
		JFormattedTextField.AbstractFormatter formatter = formattedTextField.getFormatter();
		// Without a formatter the raw text is compared with the model value, so only a String
		// value can count as unchanged.
		if (formatter == null) {
			return !Objects.equals(formattedTextField.getText(), valueModel.getValue());
		}
		try {
			Object value = formatter.stringToValue(formattedTextField.getText());
			Object modelValue = valueModel.getValue();
			// Numbers are compared as doubles, so, for example, a parsed Long 2 matches an Integer
			// 2 in the model, which equals would reject.
			if (value instanceof Number && modelValue instanceof Number) {
				return ((Number) value).doubleValue() != ((Number) modelValue).doubleValue();
			}
			return !Objects.equals(value, modelValue);
		} catch (ParseException e) {
			// Text the formatter cannot parse, such as half-typed input, counts as a change.
			return true;
		}
	}

	@Override
	public void insertUpdate(DocumentEvent e) {
		if (isChanged()) {
			documentListener.insertUpdate(e);
		}
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		if (isChanged()) {
			documentListener.removeUpdate(e);
		}
	}

	@Override
	public void changedUpdate(DocumentEvent e) {
		if (isChanged()) {
			documentListener.changedUpdate(e);
		}
	}
}
