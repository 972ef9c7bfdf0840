/*
 * Feature layer whose source is a shapefile source, so callers can reach its file.
 */
package org.welnoren.model2.layer.feature.shapefile;

import org.welnoren.model2.feature.source.shapefile.ShapefileSource;
import org.welnoren.model2.layer.feature.FeatureLayer;

public interface ShapefileLayer extends FeatureLayer {

	@Override
	ShapefileSource getFeatureSource();
}
