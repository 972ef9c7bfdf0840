/*
 * Reads the R package names listed in a plugin's descriptor and turns them into package objects,
 * for one plugin or merged over several.
 */
package org.util.r.pf4j.extension.packages;

import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableList;

import java.util.List;

import org.pf4j.PluginWrapper;
import org.util.pf4j.plugin.descriptor.extended.ExtendedPluginDescriptor;
import org.util.r2.packages.DefaultRPackage;
import org.util.r2.packages.RPackage;

/**
 * The R packages a plugin needs: "plugin.r.packages", a comma separated list of names.
 */
public class RPackagesExtensionUtils {

	public static final String PLUGIN_R_PACKAGES = "plugin.r.packages";

	public static List<RPackage> getPluginRPackages(PluginWrapper plugin) {
		String packages = ((ExtendedPluginDescriptor) plugin.getDescriptor()).getProperty(PLUGIN_R_PACKAGES, "");
		// Items are trimmed and empty ones dropped, so " a, ,b" gives a and b. An absent property
		// gives an empty list.
		return Splitter.on(',').trimResults().omitEmptyStrings().splitToStream(packages)
				.map(DefaultRPackage::new).collect(ImmutableList.toImmutableList());
	}

	/**
	 * Each package once, in the order the plugins name them.
	 */
	public static List<RPackage> getPluginsRPackages(List<PluginWrapper> plugins) {
		return plugins.stream().flatMap(plugin -> getPluginRPackages(plugin).stream())
				.filter(distinctByName())
				.collect(ImmutableList.toImmutableList());
	}

	private static java.util.function.Predicate<RPackage> distinctByName() {
		java.util.Set<String> names = new java.util.HashSet<>();
		// Set.add returns false for a name already seen, so later duplicates are filtered out.
		// Each distinctByName call gets a fresh set, and the unsynchronized set suits this
		// sequential stream.
		return rPackage -> names.add(rPackage.getName());
	}
}
