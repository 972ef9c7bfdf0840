package org.welnoren.swing.geotools;

import org.geotools.map.MapContent;
import org.welnoren.geotools.map.GTLayerProvider;
import org.welnoren.model2.layer.Layer;

public class MapContentUtils {

	private MapContentUtils() {
	}

	/** Adds the map layer of a model2 layer (feature or raster) at the top of the map. */
	public static void addLayerToMapContent(MapContent mapContent, Layer layer) {
		GTLayerProvider layerProvider = new GTLayerProvider();
		layer.accept(layerProvider);
		if (layerProvider.getLayer() != null) {
			mapContent.addLayer(layerProvider.getLayer());
		}
	}
}
