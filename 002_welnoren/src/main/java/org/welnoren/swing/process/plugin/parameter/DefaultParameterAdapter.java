/*
 * Supplies the models that parameter editors bind to, built lazily through three chained Guava
 * caches. valueModelCache holds one ValueModel per name, loaded by a ValueModelCacheLoader given
 * the input layer. parameterModelCache reuses that model under the parameter's name and seeds it
 * with the process's value. layerAdapterCache builds layer adapters from the map pane and the
 * parameter models, and passes each evicted adapter to ReleasableRemover. release invalidates the
 * caches from the most dependent one down to the base.
 */
package org.welnoren.swing.process.plugin.parameter;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.LoadingCache;
import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueModel;

import java.util.List;

import lombok.SneakyThrows;

import org.welnoren.model2.layer.Layer;
import org.welnoren.pf4j.plugin.descriptor.parameter.Parameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.attribute.AttributeParameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.layer.LayerParameter;
import org.welnoren.process.plugin.PluginProcess;
import org.welnoren.swing.model2.map_pane.MapPaneAdapter;
import org.welnoren.swing.process.plugin.parameter.attribute.AttributeNamesConverter;
import org.welnoren.swing.process.plugin.parameter.attribute.AttributeNamesUtils;
import org.welnoren.swing.process.plugin.parameter.layer.LayerAdapter;
import org.welnoren.swing.process.plugin.parameter.layer.LayerAdapterCacheLoader;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.jgoodies.binding.value.ValueModelUtils;
import org.util.lang.release.ReleasableRemover;

public class DefaultParameterAdapter implements ParameterAdapter {
	private final LoadingCache<String, ValueModel> valueModelCache;
	private final LoadingCache<Parameter, ValueModel> parameterModelCache;
	private final LoadingCache<LayerParameter, LayerAdapter> layerAdapterCache;

	public DefaultParameterAdapter(PluginProcess pluginProcess,
			Layer inputLayer, MapPaneAdapter mapPaneAdapter) {
		valueModelCache = CacheBuilder.newBuilder().build(
				new ValueModelCacheLoader(inputLayer));
		parameterModelCache = CacheBuilder.newBuilder().build(
				new ParameterModelCacheLoader(pluginProcess, valueModelCache));
		// The removal listener is set only on this cache, so invalidateAll in release hands every
		// cached LayerAdapter to ReleasableRemover.
		layerAdapterCache = CacheBuilder
				.newBuilder()
				.removalListener(new ReleasableRemover())
				.build(new LayerAdapterCacheLoader(mapPaneAdapter,
						parameterModelCache));
	}

	@Override
	@SneakyThrows
	public LayerAdapter getLayerAdapter(LayerParameter layerParameter) {
		return layerAdapterCache.get(layerParameter);
	}

	@Override
	@SneakyThrows
	public ValueModel getParameterModel(Parameter parameter) {
		return parameterModelCache.get(parameter);
	}

	@Override
	@SneakyThrows
	public SelectionInList<String> getParameterSelectionInList(
			AttributeParameter attributeParameter) {
		// The model is looked up by the attribute's layer name in the same cache that parameter
		// models draw on. A layer parameter with that name therefore shares this model.
		ValueModel layerModel = valueModelCache.get(attributeParameter
				.getLayerName());
		// The initial item list comes from whatever layer the model holds right now.
		List<String> attributeNames = AttributeNamesUtils
				.getAttributeNames(ValueModelUtils.getModelValue(layerModel,
						Layer.class));
		// The selection holder is the parameter's own model, so picking an attribute writes its
		// name into the model seeded with the process value.
		SelectionInList<String> parameterSelectionInList = new SelectionInList<>(
				attributeNames,
				parameterModelCache.get(attributeParameter));
		// Keeps the item list in step with later changes of the layer model, through
		// AttributeNamesConverter.
		PropertySender.connectAndUpdate(new AttributeNamesConverter(
				layerModel), parameterSelectionInList, "list");
		return parameterSelectionInList;
	}

	@Override
	public void release() {
		// Dependents are dropped first: layer adapters read parameter models, and parameter models
		// read value models.
		layerAdapterCache.invalidateAll();
		parameterModelCache.invalidateAll();
		valueModelCache.invalidateAll();
	}
}
