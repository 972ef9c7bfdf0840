/*
 * Supplies the lazy PluginManager bean, which exists only under the pf4j profile. It asks
 * BeanProvider for the "rPluginManager" bean and passes a plugins directory chosen by host OS: a
 * folder under ALLUSERSPROFILE on Windows or a fixed absolute path on Unix.
 */
package org.welnoren.pf4j.plugin.manager;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.SystemUtils;
import org.pf4j.PluginManager;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Profile;
import org.util.spring.BeanProvider;

@Configuration
public class PluginManagerConfiguration {

	@Bean(value = "pluginManager")
	@Lazy
	@Profile("pf4j")
	public PluginManager getPluginManager() {
		return BeanProvider.getBean("rPluginManager", PluginManager.class, getOSPluginsPath());
	}

	private static Path getOSPluginsPath() {
		if (SystemUtils.IS_OS_WINDOWS) {
			return getWindowsPluginsPath();
		}
		if (SystemUtils.IS_OS_UNIX) {
			return Paths.get(UNIX_PLUGINS_PATH);
		}
		// Any OS that is neither Windows nor Unix fails here; since the bean is lazy, this shows
		// up on first lookup rather than at context start.
		throw new UnsupportedOperationException();
	}

	/**
	 * Resolves to "WelnoRen/plugins" under the ALLUSERSPROFILE folder.
	 */
	private static Path getWindowsPluginsPath() {
		return Paths.get(FilenameUtils.concat(System.getenv("ALLUSERSPROFILE"), "WelnoRen/plugins"));
	}

	private final static String UNIX_PLUGINS_PATH = "/var/lib/welnoren/plugins";
}
