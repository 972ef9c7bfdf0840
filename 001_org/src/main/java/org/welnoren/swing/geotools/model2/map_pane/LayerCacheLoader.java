/*
 * Cache loader that builds a GeoTools layer from a model layer.
 */
package org.welnoren.swing.geotools.model2.map_pane;

import com.google.common.cache.CacheLoader;

import org.welnoren.geotools.map.GTLayerProvider;
import org.welnoren.model2.layer.Layer;

public class LayerCacheLoader extends CacheLoader<Layer, org.geotools.map.Layer> {

	@Override
	public org.geotools.map.Layer load(Layer key) throws Exception {
		GTLayerProvider layerProvider = new GTLayerProvider();
		// The model layer visits a new GTLayerProvider, which holds the built layer afterwards.
		key.accept(layerProvider);
		return layerProvider.getLayer();
	}
}
