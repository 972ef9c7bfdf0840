/*
 * Map pane adapter that shows a plugin run's input and output layers together. The constructor
 * adds the input layer and then the output layer to the map content inherited from
 * AbstractGTMapPaneAdapter.
 */
package org.welnoren.swing.geotools.process.plugin;

import org.welnoren.model2.layer.Layer;
import org.welnoren.swing.geotools.MapContentUtils;
import org.welnoren.swing.geotools.model2.map_pane.AbstractGTMapPaneAdapter;
import org.springframework.context.annotation.Profile;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("pluginMapPaneAdapter")
@Scope("prototype")
@Profile({ "pf4j" })
public class GTPluginMapPaneAdapter extends AbstractGTMapPaneAdapter {
	public GTPluginMapPaneAdapter(Layer inputLayer, Layer outputLayer) {
		MapContentUtils.addLayerToMapContent(getMapContent(), inputLayer);
		MapContentUtils.addLayerToMapContent(getMapContent(), outputLayer);
	}
}
