/*
 * Keeps one ValueModel per result name, fed from a plugin process. The constructor registers a
 * ResultHandler on the bean adapter, which copies each changed property into the model of that
 * name, then runs a ResultLoader over the plugin's results to seed every model from the process's
 * current values. Models are made lazily by name, so views and change events share one model per
 * name.
 */
package org.welnoren.swing.process.plugin.result;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.LoadingCache;
import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.ValueModel;

import java.beans.PropertyChangeListener;

import lombok.SneakyThrows;

import org.welnoren.pf4j.extension.result.ResultConsumer;
import org.welnoren.pf4j.plugin.descriptor.result.Result;
import org.welnoren.process.plugin.PluginProcess;

public class DefaultResultAdapter implements ResultAdapter {

	private final BeanAdapter<PluginProcess> pluginProcessAdapter;
	private final PropertyChangeListener resultHandler;
	private final LoadingCache<String, ValueModel> valueModelCache;

	public DefaultResultAdapter(String pluginId, BeanAdapter<PluginProcess> pluginProcessAdapter) {
		super();
		this.pluginProcessAdapter = pluginProcessAdapter;
		valueModelCache = CacheBuilder.newBuilder().build(new ValueModelCacheLoader());
		resultHandler = new ResultHandler(valueModelCache);
		this.pluginProcessAdapter.addBeanPropertyChangeListener(resultHandler);
		ResultConsumer.consumeResults(pluginId,
				new ResultLoader(this.pluginProcessAdapter.getBean(), valueModelCache));
	}

	/**
	 * Returns a {@link ValueModel} for the given result.
	 * 
	 * @param result the result for which we need the {@link ValueModel}.
	 * @return the named <code>ValueModel</code>
	 */
	@Override
	@SneakyThrows
	public ValueModel getResultModel(Result result) {
		return valueModelCache.get(result.getName());
	}

	@Override
	public void release() {
		// Detaching the listener first stops later process changes from reaching models; after
		// invalidation, models already handed out keep their last value while new requests get
		// fresh empty ones.
		pluginProcessAdapter.removeBeanPropertyChangeListener(resultHandler);
		valueModelCache.invalidateAll();
	}
}
