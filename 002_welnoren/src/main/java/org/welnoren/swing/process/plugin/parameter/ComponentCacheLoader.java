/*
 * Guava cache loader that builds the editor component for a plugin parameter. For each parameter
 * it creates a ComponentProvider visitor over four per-kind caches: text field, formatted field,
 * combo box and layer panel. Those caches are shared with other code. A component built here
 * therefore contains the same widget that the rest of the code later fetches from those caches for
 * the same parameter.
 */
package org.welnoren.swing.process.plugin.parameter;

import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JTextField;

import org.welnoren.pf4j.plugin.descriptor.parameter.Parameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.attribute.AttributeParameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.layer.LayerParameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.text.TextParameter;
import org.welnoren.swing.process.plugin.parameter.layer.JPanelLayer;

public class ComponentCacheLoader extends CacheLoader<Parameter, JComponent> {
	private final LoadingCache<TextParameter, JTextField> textFieldCache;
	private final LoadingCache<Parameter, JFormattedTextField> formattedTextFieldCache;
	private final LoadingCache<AttributeParameter, JComboBox<String>> comboBoxCache;
	private final LoadingCache<LayerParameter, JPanelLayer> panelLayerCache;

	@Override
	public JComponent load(Parameter parameter) throws Exception {
		// A fresh provider per load is needed because the provider keeps its result in a field;
		// reusing one instance would mix results between loads.
		ComponentProvider componentProvider = new ComponentProvider(
				textFieldCache, formattedTextFieldCache, comboBoxCache,
				panelLayerCache);
		parameter.accept(componentProvider);
		// If accept never reaches a typed visit method, this returns null, and Guava's
		// LoadingCache rejects a null from load by throwing InvalidCacheLoadException.
		return componentProvider.getComponent();
	}

	public ComponentCacheLoader(
			LoadingCache<TextParameter, JTextField> textFieldCache,
			LoadingCache<Parameter, JFormattedTextField> formattedTextFieldCache,
			LoadingCache<AttributeParameter, JComboBox<String>> comboBoxCache,
			LoadingCache<LayerParameter, JPanelLayer> panelLayerCache) {
		super();
		this.textFieldCache = textFieldCache;
		this.formattedTextFieldCache = formattedTextFieldCache;
		this.comboBoxCache = comboBoxCache;
		this.panelLayerCache = panelLayerCache;
	}
}
