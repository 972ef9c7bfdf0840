/*
 * Collects, once at construction, the R packages and R modules contributed by the plugins the
 * PluginManager reports as started, and logs each started plugin's mapped R module name and needed
 * package names. The lists are held in final fields and returned as is by the getters, so a plugin
 * started after construction is not reflected.
 */
package org.welnoren.r.plugins;

import java.util.List;
import java.util.function.Consumer;

import org.welnoren.pf4j.plugin.manager.PluginManagerProvider;
import org.welnoren.r2.plugins.RWelnoRenPlugins;
import org.pf4j.PluginManager;
import org.pf4j.PluginWrapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.util.object.NamedUtils;
import org.util.r.pf4j.extension.module.RModuleExtensionUtils;
import org.util.r.pf4j.extension.packages.RPackagesExtensionUtils;
import org.util.r2.module.RModule;
import org.util.r2.packages.RPackage;

public class DefaultRWelnoRenPlugins implements RWelnoRenPlugins {

	private static final Logger log = LoggerFactory.getLogger(DefaultRWelnoRenPlugins.class);

	public List<RPackage> getRPackages() {
		return rPackages;
	}

	public List<RModule> getRModules() {
		return rModules;
	}

	private Consumer<PluginWrapper> logPlugin() {
		return new Consumer<PluginWrapper>() {

			@Override
			public void accept(PluginWrapper plugin) {
				// The result of getPluginRModule is dereferenced directly, so this logging expects
				// every started plugin to map to an R module.
				log.info("Plugin '{}' mapped as R module '{}'", plugin.getPluginId(),
						RModuleExtensionUtils.getPluginRModule(plugin).getName());
				log.info("Plugin '{}' needs R packages {}", plugin.getPluginId(),
						NamedUtils.toNames(RPackagesExtensionUtils.getPluginRPackages(plugin)));
			}
		};
	}

	private final List<RPackage> rPackages;

	private final List<RModule> rModules;

	public DefaultRWelnoRenPlugins() {
		PluginManager pluginManager = PluginManagerProvider.getPluginManager();
		List<PluginWrapper> startedPlugins = pluginManager.getStartedPlugins();
		// Both lists are built from the same snapshot of started plugins taken just above.
		rPackages = RPackagesExtensionUtils.getPluginsRPackages(startedPlugins);
		rModules = RModuleExtensionUtils.getPluginsRModules(startedPlugins);
		startedPlugins.stream().forEach(logPlugin());
	}
}
