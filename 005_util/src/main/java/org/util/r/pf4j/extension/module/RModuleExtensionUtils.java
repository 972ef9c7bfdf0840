package org.util.r.pf4j.extension.module;

import com.google.common.collect.ImmutableList;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.pf4j.PluginWrapper;
import org.util.pf4j.plugin.descriptor.extended.ExtendedPluginDescriptor;
import org.util.r2.module.FileRModule;
import org.util.r2.module.RModule;

/**
 * The R module of a plugin: the R file named by "plugin.r.module" in the plugin folder (by default
 * "<plugin id>.R"), named after the plugin. One module per plugin folder, so that its enabled state
 * is shared by everything asking for it.
 */
public class RModuleExtensionUtils {

	public static final String PLUGIN_R_MODULE = "plugin.r.module";

	private static final Map<Path, RModule> R_MODULES = new ConcurrentHashMap<>();

	public static RModule getPluginRModule(PluginWrapper plugin) {
		return R_MODULES.computeIfAbsent(plugin.getPluginPath().toAbsolutePath(), pluginPath -> {
			String file = ((ExtendedPluginDescriptor) plugin.getDescriptor()).getProperty(PLUGIN_R_MODULE,
					plugin.getPluginId() + ".R");
			return new FileRModule(plugin.getPluginId(), pluginPath.resolve(file));
		});
	}

	public static List<RModule> getPluginsRModules(List<PluginWrapper> plugins) {
		return plugins.stream().map(RModuleExtensionUtils::getPluginRModule).collect(ImmutableList.toImmutableList());
	}
}
