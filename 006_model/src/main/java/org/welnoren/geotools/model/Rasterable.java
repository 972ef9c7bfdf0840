package org.welnoren.geotools.model;

import org.geotools.coverage.grid.GridCoverage2D;

/** A project layer of a GeoTools coverage. */
public interface Rasterable {

	GridCoverage2D getGridCoverage2D();
}
