/*
 * Supplies a new ten-column text field per result on a cache miss, made non-editable and
 * unfocusable because it only displays values; the key is ignored.
 */
package org.welnoren.swing.process.plugin.result;

import com.google.common.cache.CacheLoader;

import javax.swing.JTextField;

import org.welnoren.pf4j.plugin.descriptor.result.Result;

public class TextFieldCacheLoader extends CacheLoader<Result, JTextField> {

	private JTextField getTextField() {
		JTextField textField = new JTextField();
		textField.setColumns(10);
		textField.setMinimumSize(textField.getPreferredSize());
		textField.setEditable(false);
		textField.setFocusable(false);
		return textField;
	}

	@Override
	public JTextField load(Result key) throws Exception {
		return getTextField();
	}
}
