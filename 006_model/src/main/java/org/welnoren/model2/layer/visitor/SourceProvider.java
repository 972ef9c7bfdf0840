package org.welnoren.model2.layer.visitor;

import org.welnoren.model2.layer.feature.FeatureLayer;
import org.welnoren.model2.layer.raster.RasterLayer;
import org.welnoren.model2.source.Source;

/**
 * Gives the source of the visited layer; null until a feature or raster layer is visited.
 */
public class SourceProvider extends LayerAdapter {

	private Source source;

	@Override
	public void visit(FeatureLayer featureLayer) {
		source = featureLayer.getFeatureSource();
	}

	@Override
	public void visit(RasterLayer rasterLayer) {
		source = rasterLayer.getRasterSource();
	}

	public Source getSource() {
		return source;
	}
}
