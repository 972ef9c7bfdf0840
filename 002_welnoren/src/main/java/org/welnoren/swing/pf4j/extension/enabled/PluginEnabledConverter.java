/*
 * Read-only value model that turns the layer selection into an enabled flag for one plugin. The
 * wrapped selection model's value is a list of (map, layer) pairs, and convertFromSubject checks
 * it against the plugin descriptor's "plugin.input". Exactly one selected layer is tested with
 * EnabledLayerProvider; zero or several give false.
 */
package org.welnoren.swing.pf4j.extension.enabled;

import com.jgoodies.binding.value.ValueModel;

import edu.rice.cs.plt.tuple.Pair;

import java.util.List;

import org.welnoren.model.Map;
import org.welnoren.model2.layer.Layer;
import org.pf4j.PluginWrapper;
import org.util.jgoodies.binding.value.AbstractNewValueConverter;
import org.util.pf4j.plugin.descriptor.extended.ExtendedPluginDescriptor;

public class PluginEnabledConverter extends AbstractNewValueConverter {

	private final PluginWrapper plugin;

	/**
	 * Private, so instances come only from isPluginEnabledConverter.
	 */
	private PluginEnabledConverter(PluginWrapper plugin,
			ValueModel layerSelectionModel) {
		super(layerSelectionModel);
		this.plugin = plugin;
	}

	public static PluginEnabledConverter isPluginEnabledConverter(
			PluginWrapper plugin, ValueModel layerSelectionModel) {
		return new PluginEnabledConverter(plugin, layerSelectionModel);
	}

	private boolean convertFromSelectedLayers(
			ExtendedPluginDescriptor extendedPluginDescriptor,
			List<Pair<Map, Layer>> selectedLayers) {
		if (selectedLayers.size() == 1) {
			String pluginInput = extendedPluginDescriptor.getProperty(
					"plugin.input", "point");
			// Only the layer half of the pair is used; the map is ignored.
			Layer selectedLayer = (Layer) ((Pair) selectedLayers.get(0))
					.second();
			EnabledLayerProvider enabledLayerProvider = new EnabledLayerProvider(
					pluginInput);
			selectedLayer.accept(enabledLayerProvider);
			return enabledLayerProvider.isEnabled();
		}
		return false;
	}

	@Override
	public Object convertFromSubject(Object subjectValue) {
		return convertFromSelectedLayers(
				(ExtendedPluginDescriptor) this.plugin.getDescriptor(),
				(List) subjectValue);
	}

	@Override
	public void setValue(Object newValue) {
		// The enabled flag is derived from the selection and cannot be written back.
		throw new UnsupportedOperationException();
	}
}
