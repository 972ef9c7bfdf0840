package org.util.pf4j.extension;

import org.pf4j.PluginWrapper;

/**
 * A host extension given to each plugin as an instance of its own, knowing that plugin.
 */
public abstract class AbstractPluginExtensionPoint implements PluginExtensionPoint {

	private PluginWrapper pluginWrapper;

	@Override
	public PluginWrapper getPluginWrapper() {
		return pluginWrapper;
	}

	@Override
	public void setPluginWrapper(PluginWrapper pluginWrapper) {
		this.pluginWrapper = pluginWrapper;
	}
}
