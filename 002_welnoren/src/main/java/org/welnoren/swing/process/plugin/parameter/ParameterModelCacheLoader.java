/*
 * Cache loader that gives a parameter the value model registered under its name, after seeding
 * that model with the process's current value for the parameter.
 */
package org.welnoren.swing.process.plugin.parameter;

import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.jgoodies.binding.value.ValueModel;

import org.welnoren.pf4j.plugin.descriptor.parameter.Parameter;
import org.welnoren.process.plugin.PluginProcess;

public class ParameterModelCacheLoader extends CacheLoader<Parameter, ValueModel> {
	private final PluginProcess pluginProcess;
	private final LoadingCache<String, ValueModel> valueModelCache;

	@Override
	public ValueModel load(Parameter parameter) throws Exception {
		ValueModel valueModel = valueModelCache.get(parameter
				.getName());
		// Seeding runs once per parameter key. Because the model is shared by name, another
		// parameter with the same name seeds the same model again.
		valueModel.setValue(pluginProcess.getParameter(parameter));
		return valueModel;
	}

	public ParameterModelCacheLoader(PluginProcess pluginProcess,
			LoadingCache<String, ValueModel> valueModelCache) {
		super();
		this.pluginProcess = pluginProcess;
		this.valueModelCache = valueModelCache;
	}
}
