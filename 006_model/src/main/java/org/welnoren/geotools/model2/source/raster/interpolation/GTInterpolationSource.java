/*
 * Marks a GridCoverage2D raster source as an interpolation source and adds no behaviour to
 * GTRasterSource.
 */
package org.welnoren.geotools.model2.source.raster.interpolation;

import org.geotools.coverage.grid.GridCoverage2D;
import org.welnoren.geotools.model2.source.raster.GTRasterSource;
import org.welnoren.model2.source.raster.interpolation.InterpolationSource;

/**
 * An interpolated surface held in a GeoTools coverage.
 */
public class GTInterpolationSource extends GTRasterSource implements InterpolationSource {

	public GTInterpolationSource(GridCoverage2D gridCoverage2D) {
		super(gridCoverage2D);
	}
}
