/*
 * Creates a new, unbound JPanelLayer for each layer parameter on a cache miss; the key is not
 * read.
 */
package org.welnoren.swing.process.plugin.parameter.layer;

import com.google.common.cache.CacheLoader;

import org.welnoren.pf4j.plugin.descriptor.parameter.layer.LayerParameter;

public class PanelLayerCacheLoader extends CacheLoader<LayerParameter, JPanelLayer> {

    @Override
    public JPanelLayer load(LayerParameter key) throws Exception {
        return new JPanelLayer();
    }

}
