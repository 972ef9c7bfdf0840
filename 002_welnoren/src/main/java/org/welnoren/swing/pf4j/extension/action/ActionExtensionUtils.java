/*
 * Collects Swing actions for a list of plugins by asking each plugin's manager for that plugin's
 * ActionExtensionPoint extensions. getAction is called only when exactly one such extension
 * exists. A plugin with zero or several extensions yields null and is filtered out, so the
 * immutable result can be shorter than the input but keeps plugin order.
 */
package org.welnoren.swing.pf4j.extension.action;

import com.google.common.collect.ImmutableList;
import com.jgoodies.binding.value.ValueModel;

import java.util.List;
import java.util.Objects;

import javax.swing.Action;

import org.pf4j.PluginManager;
import org.pf4j.PluginWrapper;

public class ActionExtensionUtils {
	private static Action getExtensionAction(List<ActionExtensionPoint> actionExtensionPoints, ValueModel layerSelectionModel) {
		return actionExtensionPoints.size() == 1 ? actionExtensionPoints.get(0).getAction(layerSelectionModel) : null;
	}

	private static Action getPluginAction(PluginWrapper plugin, ValueModel layerSelectionModel) {
		return getPluginIdAction(plugin.getPluginManager(), plugin.getPluginId(), layerSelectionModel);
	}
	
	private static Action getPluginIdAction(PluginManager pluginManager, String pluginId, ValueModel layerSelectionModel) {
		return getExtensionAction(pluginManager.getExtensions(ActionExtensionPoint.class, pluginId), layerSelectionModel); 
	}	
	
	public static List<Action> getPluginsActions(List<PluginWrapper> plugins, ValueModel layerSelectionModel) {
		return plugins.stream().
				map(plugin -> getPluginAction(plugin, layerSelectionModel)).
				filter(Objects::nonNull).collect(ImmutableList.toImmutableList());
	}
}
