/*
 * Builds enabled models for started plugins the same way actions are collected. For each plugin,
 * the manager's EnabledExtensionPoint extensions for that plugin id are looked up, and
 * isEnabledModel is called only when exactly one exists. Zero or several give null and are
 * filtered out of the immutable list.
 */
package org.welnoren.swing.pf4j.extension.enabled;

import com.google.common.collect.ImmutableList;
import com.jgoodies.binding.value.ValueModel;

import java.util.List;
import java.util.Objects;

import org.pf4j.PluginWrapper;
import org.util.swing.r2.module.RModuleEnabledAdapter;

public class EnabledExtensionUtils {
	private static ValueModel getExtensionEnabledModels(List<EnabledExtensionPoint> enabledExtensionPoints,
			RModuleEnabledAdapter rModuleEnabledAdapter,ValueModel layerSelectionModel) {
		return enabledExtensionPoints.size() == 1 ? enabledExtensionPoints.get(0).isEnabledModel(rModuleEnabledAdapter,layerSelectionModel) : null;
	}

	private static ValueModel getPluginEnabledModels(PluginWrapper plugin,
			RModuleEnabledAdapter rModuleEnabledAdapter,ValueModel layerSelectionModel) {
		return getExtensionEnabledModels(plugin.getPluginManager().getExtensions(EnabledExtensionPoint.class,
				plugin.getPluginId()),rModuleEnabledAdapter, layerSelectionModel);
	}

	public static List<ValueModel> getPluginsEnabledModels(List<PluginWrapper> startedPlugins,
			RModuleEnabledAdapter rModuleEnabledAdapter,ValueModel layerSelectionModel) {
		return startedPlugins.stream()
				.map(plugin -> getPluginEnabledModels(plugin,rModuleEnabledAdapter, layerSelectionModel))
				.filter(Objects::nonNull).collect(ImmutableList.toImmutableList());
	}
	
	/**
	 * Returns the selection-based half of EnabledExtension's AND, a read-only converter whose
	 * setValue throws.
	 */
	public static ValueModel isPluginEnabledModel(PluginWrapper plugin, ValueModel layerSelectionModel) {
		return PluginEnabledConverter.isPluginEnabledConverter(plugin,layerSelectionModel);
	}
}
