/*
 * Static shortcut to the "pluginManager" bean declared in PluginManagerConfiguration.
 */
package org.welnoren.pf4j.plugin.manager;

import org.pf4j.PluginManager;
import org.util.spring.BeanProvider;

public class PluginManagerProvider {

	public static PluginManager getPluginManager() {
		return BeanProvider.getBean("pluginManager", PluginManager.class);
	}
}
