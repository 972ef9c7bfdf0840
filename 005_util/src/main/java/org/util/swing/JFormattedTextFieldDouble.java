package org.util.swing;

import javax.swing.JFormattedTextField;

import org.util.swing.text.NumberFormatterUtils;

/**
 * Formatted text field whose value is a Double.
 */
public class JFormattedTextFieldDouble extends JFormattedTextField {

	public JFormattedTextFieldDouble() {
		super(NumberFormatterUtils.getDecimalFormatter());
	}
}
