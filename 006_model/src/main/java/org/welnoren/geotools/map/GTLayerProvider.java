package org.welnoren.geotools.map;

import org.geotools.map.Layer;
import org.welnoren.geotools.map.feature.GTFeatureLayer2;
import org.welnoren.geotools.map.raster.mutable.GTMutableRasterLayer2;
import org.welnoren.model2.layer.feature.FeatureLayer;
import org.welnoren.model2.layer.raster.RasterLayer;
import org.welnoren.model2.layer.visitor.LayerAdapter;

/**
 * Gives the map layer of the visited model2 layer: a feature layer or a raster layer.
 */
public class GTLayerProvider extends LayerAdapter {

	private Layer layer;

	@Override
	public void visit(FeatureLayer featureLayer) {
		layer = new GTFeatureLayer2(featureLayer);
	}

	@Override
	public void visit(RasterLayer rasterLayer) {
		layer = new GTMutableRasterLayer2(rasterLayer);
	}

	public Layer getLayer() {
		return layer;
	}
}
