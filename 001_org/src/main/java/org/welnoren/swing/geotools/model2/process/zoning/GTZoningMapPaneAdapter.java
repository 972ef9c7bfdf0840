/*
 * Shows a zoning process in one GeoTools map by taking six layers from a ZoningMapPaneAdapter and
 * passing them to MapContentUtils for the inherited map content, in the order contour, Voronoi,
 * neighborhood, source, fusion and map layer.
 */
package org.welnoren.swing.geotools.model2.process.zoning;

import org.welnoren.swing.geotools.MapContentUtils;
import org.welnoren.swing.geotools.model2.map_pane.AbstractGTMapPaneAdapter;
import org.welnoren.swing.model2.process.zoning.map_pane.ZoningMapPaneAdapter;
import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Profile;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Only active with the "geotools" profile; prototype scope builds a separate adapter, and so a
 * separate set of added layers, for each lookup.
 */
@Component("zoningMapPaneAdapter")
@Scope(value = ConfigurableBeanFactory.SCOPE_PROTOTYPE)
@Profile("geotools")
public class GTZoningMapPaneAdapter extends AbstractGTMapPaneAdapter {

	public GTZoningMapPaneAdapter(ZoningMapPaneAdapter zoningMapPaneAdapter) {
		MapContentUtils.addLayerToMapContent(
				this.getMapContent(),
				zoningMapPaneAdapter.getContourLayer());
		MapContentUtils.addLayerToMapContent(this.getMapContent(),
				zoningMapPaneAdapter.getVoronoiLayer());
		MapContentUtils.addLayerToMapContent(this.getMapContent(),
				zoningMapPaneAdapter.getNeighborhoodLayer());
		MapContentUtils.addLayerToMapContent(this.getMapContent(),
				zoningMapPaneAdapter.getSourceLayer());
		MapContentUtils.addLayerToMapContent(this.getMapContent(),
				zoningMapPaneAdapter.getFusionLayer());
		MapContentUtils.addLayerToMapContent(this.getMapContent(),
				zoningMapPaneAdapter.getMapLayer());
	}

}
