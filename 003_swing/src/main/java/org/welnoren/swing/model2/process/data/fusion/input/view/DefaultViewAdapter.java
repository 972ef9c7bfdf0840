/*
 * Supplies the actions for viewing one input of a feature source, as a histogram or on a map. Each
 * getter builds a new action over the same source and input, so every caller gets its own
 * instance. release has an empty body.
 */
package org.welnoren.swing.model2.process.data.fusion.input.view;

import javax.swing.Action;

import org.welnoren.model2.algorithm.data.fusion.input.Input;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.swing.model2.process.data.fusion.input.view.histogram.ViewHistogramAction;
import org.welnoren.swing.model2.process.data.fusion.input.view.map.MapAction;

public class DefaultViewAdapter implements ViewAdapter {

    private final FeatureSource source;
    private final Input input;

    @Override
    public Action getHistogramAction() {
        return new ViewHistogramAction(source, input);
    }

    @Override
    public Action getMapAction() {
        return new MapAction(source, input);
    }

    @Override
    public void release() {
    }

    public DefaultViewAdapter(FeatureSource source, Input input) {
        this.source = source;
        this.input = input;
    }
}
