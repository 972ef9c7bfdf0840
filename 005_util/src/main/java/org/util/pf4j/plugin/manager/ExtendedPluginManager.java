/*
 * Builds a pf4j manager that is ready on construction: the plugins folder is chosen, then
 * loadPlugins and startPlugins run at once. Descriptors are read from plugin.properties into
 * ExtendedPluginDescriptor objects that keep every property, and a plugin naming no class gets a
 * bare Plugin. getExtensions adds fresh instances of the host's @Extension classes after a
 * plugin's own extensions; those classes come from one classpath scan shared by every manager.
 */
package org.util.pf4j.plugin.manager;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Objects;
import java.util.Properties;
import java.util.stream.Collectors;

import org.pf4j.DefaultPluginDescriptor;
import org.pf4j.DefaultPluginFactory;
import org.pf4j.DefaultPluginManager;
import org.pf4j.Extension;
import org.pf4j.Plugin;
import org.pf4j.PluginDescriptor;
import org.pf4j.PluginDescriptorFinder;
import org.pf4j.PluginFactory;
import org.pf4j.PluginWrapper;
import org.pf4j.PropertiesPluginDescriptorFinder;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.context.annotation.Profile;
import org.springframework.context.annotation.Scope;
import org.springframework.core.type.filter.AnnotationTypeFilter;
import org.springframework.stereotype.Component;
import org.springframework.util.ClassUtils;
import org.util.pf4j.extension.PluginExtensionPoint;
import org.util.pf4j.plugin.descriptor.extended.ExtendedPluginDescriptor;

/**
 * Plugin manager over a plugins folder whose plugins are folders holding a plugin.properties and
 * no Java code. The host's own extensions (classes marked @Extension) are given to each plugin as
 * instances of its own, knowing their plugin. The "welnoren.plugins" setting points it at another
 * folder than the one it is given.
 */
@Component("rPluginManager")
@Scope("prototype")
@Profile("pf4j")
public class ExtendedPluginManager extends DefaultPluginManager {

	public static final String PLUGINS_SETTING = "welnoren.plugins";

	private static final String[] HOST_PACKAGES = { "org.welnoren", "org.util" };

	/**
	 * Filled on the first getExtensions call by any manager, then reused; it is read only through
	 * the synchronized getter.
	 */
	private static List<Class<?>> hostExtensionClasses;

	public ExtendedPluginManager(Path pluginsPath) {
		// The setting wins when present: with -Dwelnoren.plugins=/opt/plugins, the given
		// pluginsPath is ignored.
		super(Paths.get(System.getProperty(PLUGINS_SETTING, pluginsPath.toString())));
		loadPlugins();
		startPlugins();
	}

	@Override
	protected PluginDescriptorFinder createPluginDescriptorFinder() {
		return new PropertiesPluginDescriptorFinder() {

			@Override
			protected DefaultPluginDescriptor createPluginDescriptorInstance() {
				return new ExtendedPluginDescriptor();
			}

			@Override
			protected PluginDescriptor createPluginDescriptor(Properties properties) {
				// The cast holds because createPluginDescriptorInstance above makes the parent
				// build an ExtendedPluginDescriptor.
				ExtendedPluginDescriptor descriptor = (ExtendedPluginDescriptor) super.createPluginDescriptor(properties);
				descriptor.setProperties(properties);
				return descriptor;
			}
		};
	}

	@Override
	protected PluginFactory createPluginFactory() {
		return new DefaultPluginFactory() {

			@Override
			public Plugin create(PluginWrapper pluginWrapper) {
				String pluginClass = pluginWrapper.getDescriptor().getPluginClass();
				// When the class name is null or empty, a plain Plugin stands in, so folders
				// without code still load.
				return pluginClass == null || pluginClass.isEmpty() ? new Plugin() : super.create(pluginWrapper);
			}
		};
	}

	private static synchronized List<Class<?>> getHostExtensionClasses() {
		if (hostExtensionClasses == null) {
			// false turns off the default component filters, so only classes marked @Extension are
			// found.
			ClassPathScanningCandidateComponentProvider scanner = new ClassPathScanningCandidateComponentProvider(false);
			scanner.addIncludeFilter(new AnnotationTypeFilter(Extension.class));
			hostExtensionClasses = java.util.Arrays.stream(HOST_PACKAGES)
					.flatMap(hostPackage -> scanner.findCandidateComponents(hostPackage).stream())
					.map(BeanDefinition::getBeanClassName)
					.map(name -> ClassUtils.resolveClassName(name, ExtendedPluginManager.class.getClassLoader()))
					.collect(Collectors.toList());
		}
		return hostExtensionClasses;
	}

	/**
	 * The plugin's own extensions, then a new instance of each host extension of the type, given the
	 * plugin.
	 */
	@Override
	public <T> List<T> getExtensions(Class<T> type, String pluginId) {
		PluginWrapper plugin = getPlugin(pluginId);
		// Copied into a new list so host extensions can be appended after the plugin's own.
		List<T> extensions = new java.util.ArrayList<>(super.getExtensions(type, pluginId));
		getHostExtensionClasses().stream().filter(type::isAssignableFrom).map(extensionClass -> {
			// Each call asks the extension factory again for an instance; a null result passes
			// type.cast and is removed by the nonNull filter below.
			T extension = type.cast(getExtensionFactory().create(extensionClass));
			// Only extensions implementing PluginExtensionPoint are told their plugin; the others
			// are added unchanged.
			if (extension instanceof PluginExtensionPoint) {
				((PluginExtensionPoint) extension).setPluginWrapper(plugin);
			}
			return extension;
		}).filter(Objects::nonNull).forEach(extensions::add);
		return extensions;
	}
}
