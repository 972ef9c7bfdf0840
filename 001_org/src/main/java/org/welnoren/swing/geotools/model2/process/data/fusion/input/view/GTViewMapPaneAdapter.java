/*
 * Puts a data fusion input layer and its degree layer into one GeoTools map: the constructor hands
 * both model Layers, source first, to MapContentUtils for the inherited map content.
 */
package org.welnoren.swing.geotools.model2.process.data.fusion.input.view;

import org.welnoren.model2.layer.Layer;
import org.welnoren.swing.geotools.MapContentUtils;
import org.welnoren.swing.geotools.model2.map_pane.AbstractGTMapPaneAdapter;
import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Profile;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Registered only under the "geotools" profile; prototype scope makes each lookup build a new
 * instance.
 */
@Component("viewMapPaneAdapter")
@Scope(value = ConfigurableBeanFactory.SCOPE_PROTOTYPE)
@Profile("geotools")
public class GTViewMapPaneAdapter extends AbstractGTMapPaneAdapter {

	public GTViewMapPaneAdapter(Layer sourceLayer, Layer degreeLayer) {
		MapContentUtils.addLayerToMapContent(this.getMapContent(), sourceLayer);
		MapContentUtils.addLayerToMapContent(this.getMapContent(), degreeLayer);
	}

}
