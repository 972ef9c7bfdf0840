/*
 * Keeps one document listener attached to whichever document the field holds.
 */
package org.util.swing.text;

import javax.swing.JFormattedTextField;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

public class JFormattedTextFieldUtils {

	private JFormattedTextFieldUtils() {
	}

	/**
	 * Listens to the document of the field, also after the field gets another document.
	 */
	public static void addFormattedTextFieldDocumentListener(JFormattedTextField formattedTextField,
			DocumentListener documentListener) {
		formattedTextField.getDocument().addDocumentListener(documentListener);
		formattedTextField.addPropertyChangeListener("document", evt -> {
			// On a "document" property change the listener moves from the old document to the new
			// one, so it neither stays on a replaced document nor misses the new one.
			if (evt.getOldValue() != null) {
				((Document) evt.getOldValue()).removeDocumentListener(documentListener);
			}
			if (evt.getNewValue() != null) {
				((Document) evt.getNewValue()).addDocumentListener(documentListener);
			}
		});
	}
}
