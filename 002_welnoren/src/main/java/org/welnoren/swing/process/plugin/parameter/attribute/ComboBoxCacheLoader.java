/*
 * Creates a new empty string combo box for each attribute parameter on a cache miss; the key is
 * not read, so every box starts the same.
 */
package org.welnoren.swing.process.plugin.parameter.attribute;

import com.google.common.cache.CacheLoader;

import javax.swing.JComboBox;

import org.welnoren.pf4j.plugin.descriptor.parameter.attribute.AttributeParameter;

public class ComboBoxCacheLoader extends CacheLoader<AttributeParameter, JComboBox<String>> {

    @Override
    public JComboBox<String> load(AttributeParameter attributeParameter) throws Exception {
        return new JComboBox<>();
    }

}
