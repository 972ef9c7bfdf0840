package org.welnoren.model2.source.visitor;

import org.welnoren.model2.coordinate_system.CoordinateSystem;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.source.raster.RasterSource;

/**
 * Gives the coordinate system of the visited source; null until a source is visited.
 */
public class CoordinateSystemProvider extends SourceAdapter {

	private CoordinateSystem coordinateSystem;

	@Override
	public void visit(FeatureSource featureSource) {
		coordinateSystem = featureSource.getCoordinateSystem();
	}

	@Override
	public void visit(RasterSource rasterSource) {
		coordinateSystem = rasterSource.getCoordinateSystem();
	}

	public CoordinateSystem getCoordinateSystem() {
		return coordinateSystem;
	}
}
