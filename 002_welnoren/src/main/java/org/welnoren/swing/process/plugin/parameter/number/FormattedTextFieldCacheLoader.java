/*
 * Builds a numeric input field for a parameter on a Guava cache miss: load delegates to a private
 * factory that sizes the field to ten columns and asks a FormatterProvider visitor, through the
 * parameter's accept, which formatter to install.
 */
package org.welnoren.swing.process.plugin.parameter.number;

import com.google.common.cache.CacheLoader;

import javax.swing.JFormattedTextField;
import javax.swing.text.DefaultFormatterFactory;

import org.welnoren.pf4j.plugin.descriptor.parameter.Parameter;

public class FormattedTextFieldCacheLoader extends CacheLoader<Parameter, JFormattedTextField> {

	private JFormattedTextField getFormattedTextField(Parameter parameter) {
		JFormattedTextField formattedTextField = new JFormattedTextField();
		formattedTextField.setColumns(10);
		formattedTextField.setMinimumSize(formattedTextField.getPreferredSize());
		FormatterProvider formatterProvider = new FormatterProvider();
		// The visitor sets a formatter only for integer and real parameters; any other kind throws
		// UnsupportedOperationException here, before a field is returned.
		parameter.accept(formatterProvider);
		formattedTextField.setFormatterFactory(new DefaultFormatterFactory(formatterProvider.getFormatter()));
		return formattedTextField;
	}

	@Override
	public JFormattedTextField load(Parameter parameter) throws Exception {
		return getFormattedTextField(parameter);
	}
}
