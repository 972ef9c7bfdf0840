package org.welnoren.geotools.map.feature;

import org.geotools.map.FeatureLayer;
import org.welnoren.model2.layer.visitor.LayerAdapter;

/**
 * Gives the map layer of the visited model2 feature layer (null for other layers).
 */
public class GTFeatureLayerProvider extends LayerAdapter {

	private FeatureLayer featureLayer;

	@Override
	public void visit(org.welnoren.model2.layer.feature.FeatureLayer layer) {
		featureLayer = new GTFeatureLayer2(layer);
	}

	public FeatureLayer getFeatureLayer() {
		return featureLayer;
	}
}
