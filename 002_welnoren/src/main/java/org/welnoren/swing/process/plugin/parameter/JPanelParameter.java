/*
 * Panel that shows one label and one editor per parameter of the plugin named by pluginId, and
 * later binds those editors to models. It owns four per-kind widget caches plus a component cache
 * whose loader uses them. The constructor runs a ParameterInitializer over the plugin's
 * parameters, which fills the widget caches through the component cache. bindParameterAdapter then
 * runs a ParameterBinder over the same caches. The binder therefore binds the widgets already on
 * the panel, so building must happen before binding.
 */
package org.welnoren.swing.process.plugin.parameter;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.LoadingCache;

import java.awt.GridBagLayout;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.welnoren.pf4j.extension.parameter.ParameterConsumer;
import org.welnoren.pf4j.plugin.descriptor.parameter.Parameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.attribute.AttributeParameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.layer.LayerParameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.text.TextParameter;
import org.welnoren.swing.process.plugin.parameter.attribute.ComboBoxCacheLoader;
import org.welnoren.swing.process.plugin.parameter.layer.JPanelLayer;
import org.welnoren.swing.process.plugin.parameter.layer.PanelLayerCacheLoader;
import org.welnoren.swing.process.plugin.parameter.number.FormattedTextFieldCacheLoader;
import org.welnoren.swing.process.plugin.parameter.text.TextFieldCacheLoader;

public class JPanelParameter extends JPanel {
	private final String pluginId;

	private final LoadingCache<TextParameter, JTextField> textFieldCache;
	private final LoadingCache<Parameter, JFormattedTextField> formattedTextFieldCache;
	private final LoadingCache<Parameter, JComponent> componentCache;
	private final LoadingCache<AttributeParameter, JComboBox<String>> comboBoxCache;
	private final LoadingCache<LayerParameter, JPanelLayer> panelLayerCache;

	public JPanelParameter(String pluginId) {
		super();
		this.pluginId = pluginId;

		// The four widget caches are created before componentCache because its loader receives
		// them.
		textFieldCache = CacheBuilder.newBuilder().build(
				new TextFieldCacheLoader());
		formattedTextFieldCache = CacheBuilder.newBuilder().build(
				new FormattedTextFieldCacheLoader());
		comboBoxCache = CacheBuilder.newBuilder().build(
				new ComboBoxCacheLoader());
		panelLayerCache = CacheBuilder.newBuilder().build(
				new PanelLayerCacheLoader());
		componentCache = CacheBuilder.newBuilder().build(
				new ComponentCacheLoader(textFieldCache,
						formattedTextFieldCache, comboBoxCache, panelLayerCache));

		// initialize runs last because ParameterInitializer reads componentCache and pluginId,
		// which must already be assigned.
		initialize();
	}

	public void bindParameterAdapter(ParameterAdapter parameterAdapter) {
		// Each call makes a new binder; calling again with another adapter rebinds the same cached
		// widgets.
		ParameterConsumer.consumeParameters(pluginId, new ParameterBinder(parameterAdapter,
				textFieldCache, formattedTextFieldCache, comboBoxCache,
				panelLayerCache));
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		// GridBagLayout is needed because ParameterInitializer adds every component with
		// GridBagConstraints.
		setLayout(new GridBagLayout());
		// Rows appear in the order the parameters are consumed, one grid row each.
		ParameterConsumer.consumeParameters(pluginId, new ParameterInitializer(this,
				componentCache));
	}
}
