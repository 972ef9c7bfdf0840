/*
 * Copies each property change of the observed bean into the value model named after the changed
 * property, creating that model if none exists yet, so any bean property, not only results, gets a
 * model.
 */
package org.welnoren.swing.process.plugin.result;

import com.google.common.cache.LoadingCache;
import com.jgoodies.binding.value.ValueModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import lombok.SneakyThrows;

public class ResultHandler implements PropertyChangeListener {

	private final LoadingCache<String, ValueModel> valueModelCache;

	@Override
	@SneakyThrows
	public void propertyChange(PropertyChangeEvent evt) {
		ValueModel resultModel = valueModelCache.get(evt.getPropertyName());
		resultModel.setValue(evt.getNewValue());
	}

	public ResultHandler(LoadingCache<String, ValueModel> valueModelCache) {
		this.valueModelCache = valueModelCache;
	}
}
