/*
 * Shows a data fusion source layer with its fused result in one GeoTools map: the constructor
 * passes each model Layer, source first, to MapContentUtils for the inherited map content.
 */
package org.welnoren.swing.geotools.model2.process.data.fusion;

import org.welnoren.model2.layer.Layer;
import org.welnoren.swing.geotools.MapContentUtils;
import org.welnoren.swing.geotools.model2.map_pane.AbstractGTMapPaneAdapter;
import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Profile;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Prototype scope gives each Spring lookup a fresh adapter with its own two layers.
 */
@Component("dataFusionMapPaneAdapter")
@Scope(value = ConfigurableBeanFactory.SCOPE_PROTOTYPE)
@Profile("geotools")
public class GTDataFusionMapPaneAdapter extends AbstractGTMapPaneAdapter {

	public GTDataFusionMapPaneAdapter(Layer sourceLayer, Layer fusionLayer) {
		MapContentUtils.addLayerToMapContent(this.getMapContent(), sourceLayer);
		MapContentUtils.addLayerToMapContent(this.getMapContent(), fusionLayer);
	}

}
