/*
 * Extension point through which a plugin supplies a Swing action tied to the layer selection
 * model.
 */
package org.welnoren.swing.pf4j.extension.action;

import com.jgoodies.binding.value.ValueModel;

import javax.swing.Action;

import org.util.pf4j.extension.PluginExtensionPoint;

public interface ActionExtensionPoint extends PluginExtensionPoint {

	String PLUGIN_PROCESS = "plugin.process";

	Action getAction(ValueModel layerSelectionModel);
}
