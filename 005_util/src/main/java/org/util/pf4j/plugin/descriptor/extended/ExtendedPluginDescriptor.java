/*
 * Plugin descriptor that stores a copy of its raw properties and reads them back trimmed.
 */
package org.util.pf4j.plugin.descriptor.extended;

import java.util.Properties;

import javax.annotation.Nullable;

import org.pf4j.DefaultPluginDescriptor;

/**
 * A plugin descriptor that also keeps every property of its plugin.properties.
 */
public class ExtendedPluginDescriptor extends DefaultPluginDescriptor {

	private final Properties properties = new Properties();

	public void setProperties(Properties properties) {
		// putAll merges: a later call adds keys and overwrites same-named ones, but never removes
		// any.
		this.properties.putAll(properties);
	}

	@Nullable
	public String getProperty(String key) {
		String value = properties.getProperty(key);
		// Values are trimmed, so "  " gives an empty string, not the default.
		return value == null ? null : value.trim();
	}

	public String getProperty(String key, String defaultValue) {
		String value = getProperty(key);
		return value == null ? defaultValue : value;
	}
}
