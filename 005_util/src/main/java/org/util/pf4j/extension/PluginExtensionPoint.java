package org.util.pf4j.extension;

import org.pf4j.ExtensionPoint;
import org.pf4j.PluginWrapper;

/**
 * An extension point whose extensions belong to one plugin.
 */
public interface PluginExtensionPoint extends ExtensionPoint {

	PluginWrapper getPluginWrapper();

	void setPluginWrapper(PluginWrapper pluginWrapper);
}
