/*
 * Seeds the named value model of each result with the process's current value for it, creating the
 * model if none exists yet.
 */
package org.welnoren.swing.process.plugin.result;

import com.google.common.cache.LoadingCache;
import com.jgoodies.binding.value.ValueModel;

import java.util.function.Consumer;

import lombok.SneakyThrows;

import org.welnoren.pf4j.plugin.descriptor.result.Result;
import org.welnoren.process.plugin.PluginProcess;

public class ResultLoader implements Consumer<Result> {

	private final PluginProcess pluginProcess;
	private final LoadingCache<String, ValueModel> valueModelCache;

	@Override
	@SneakyThrows
	public void accept(Result result) {
		// Guava wraps loader failures in a checked exception; SneakyThrows lets it propagate
		// unchecked through Consumer.accept.
		ValueModel resultModel = valueModelCache.get(result.getName());
		resultModel.setValue(pluginProcess.getResult(result));
	}

	public ResultLoader(PluginProcess pluginProcess, LoadingCache<String, ValueModel> valueModelCache) {
		this.pluginProcess = pluginProcess;
		this.valueModelCache = valueModelCache;
	}
}
