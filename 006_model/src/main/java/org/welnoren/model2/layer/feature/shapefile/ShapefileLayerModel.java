/*
 * Feature layer model on a shapefile source; getFeatureSource casts the stored source back,
 * relying on it being the ShapefileSource the constructor took.
 */
package org.welnoren.model2.layer.feature.shapefile;

import org.welnoren.model2.feature.source.shapefile.ShapefileSource;
import org.welnoren.model2.layer.feature.FeatureLayerModel;

@SuppressWarnings("serial")
public class ShapefileLayerModel extends FeatureLayerModel implements ShapefileLayer {

	public ShapefileLayerModel(ShapefileSource shapefileSource) {
		super(shapefileSource);
	}

	@Override
	public ShapefileSource getFeatureSource() {
		return (ShapefileSource) super.getFeatureSource();
	}
}
