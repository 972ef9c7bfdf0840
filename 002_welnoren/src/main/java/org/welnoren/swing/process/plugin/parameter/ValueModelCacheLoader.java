/*
 * On a cache miss, creates a fresh value holder per parameter name: the name "input" starts with
 * the given input layer, and every other name starts as null.
 */
package org.welnoren.swing.process.plugin.parameter;

import com.google.common.cache.CacheLoader;
import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;

import org.welnoren.model2.layer.Layer;

public class ValueModelCacheLoader extends CacheLoader<String, ValueModel> {

    private final Layer inputLayer;

    @Override
    public ValueModel load(String name) throws Exception {
        // The true flag makes the holder compare old and new values by identity when deciding
        // whether to fire a change.
        return new ValueHolder(name.equals("input") ? inputLayer : null, true);
    }

    public ValueModelCacheLoader(Layer inputLayer) {
        this.inputLayer = inputLayer;
    }

}
