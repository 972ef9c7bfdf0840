/*
 * Supplies a blank ten-column text field for each text parameter on a Guava cache miss; the key is
 * ignored, so each new parameter gets its own identically set-up field.
 */
package org.welnoren.swing.process.plugin.parameter.text;

import com.google.common.cache.CacheLoader;

import javax.swing.JTextField;

import org.welnoren.pf4j.plugin.descriptor.parameter.text.TextParameter;

public class TextFieldCacheLoader extends CacheLoader<TextParameter, JTextField> {

    private JTextField getTextField() {
        JTextField textField = new JTextField();
        textField.setColumns(10);
        textField.setMinimumSize(textField.getPreferredSize());
        return textField;
    }

    @Override
    public JTextField load(TextParameter key) throws Exception {
        return getTextField();
    }
}
