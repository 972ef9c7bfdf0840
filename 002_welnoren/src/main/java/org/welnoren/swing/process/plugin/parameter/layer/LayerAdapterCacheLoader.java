/*
 * On a cache miss, creates a DefaultLayerAdapter for a layer parameter. It takes the layer value
 * model from the shared value model cache, so the adapter and other users of that parameter see
 * the same model. All adapters share one map pane adapter.
 */
package org.welnoren.swing.process.plugin.parameter.layer;

import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.jgoodies.binding.value.ValueModel;

import org.welnoren.pf4j.plugin.descriptor.parameter.Parameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.layer.LayerParameter;
import org.welnoren.swing.model2.map_pane.MapPaneAdapter;

public class LayerAdapterCacheLoader extends CacheLoader<LayerParameter, LayerAdapter> {

    private final MapPaneAdapter mapPaneAdapter;
    private final LoadingCache<Parameter, ValueModel> valueModelCache;

    @Override
    public LayerAdapter load(LayerParameter layerParameter) throws Exception {
        // LoadingCache.get throws ExecutionException if the model cannot be loaded; load declares
        // Exception, so that failure passes to the outer cache.
        return new DefaultLayerAdapter(layerParameter, mapPaneAdapter, valueModelCache.get(layerParameter));
    }

    public LayerAdapterCacheLoader(MapPaneAdapter mapPaneAdapter, LoadingCache<Parameter, ValueModel> valueModelCache) {
        this.mapPaneAdapter = mapPaneAdapter;
        this.valueModelCache = valueModelCache;
    }

}
