/*
 * Bundles the two UI parts for one layer parameter: an action that loads a layer file under the
 * parameter's name, and a displayable adapter with a style action. Both work on the same layer
 * value model, so a layer loaded through the action is the one the display and the style action
 * see.
 */
package org.welnoren.swing.process.plugin.parameter.layer;

import com.jgoodies.binding.value.ValueModel;

import javax.swing.Action;

import org.welnoren.pf4j.plugin.descriptor.parameter.layer.LayerParameter;
import org.welnoren.swing.model2.layer.display.DefaultDisplayableAdapter;
import org.welnoren.swing.model2.layer.display.DisplayableAdapter;
import org.welnoren.swing.model2.map_pane.MapPaneAdapter;

public class DefaultLayerAdapter implements LayerAdapter {

    private final Action layerAction;
    private final DisplayableAdapter displayableAdapter;

    public DefaultLayerAdapter(LayerParameter layerParameter, MapPaneAdapter mapPaneAdapter, ValueModel layerModel) {
        layerAction = new LayerAction(layerParameter.getName(), mapPaneAdapter, layerModel);
        displayableAdapter = new DefaultDisplayableAdapter(layerModel,
                new LayerStyleAction(layerModel));
    }

    @Override
    public void release() {
        // Only the displayable adapter is released; the layer action is left as it is.
        displayableAdapter.release();
    }

    @Override
    public Action getLayerAction() {
        return layerAction;
    }

    @Override
    public DisplayableAdapter getDisplayableAdapter() {
        return displayableAdapter;
    }
}
