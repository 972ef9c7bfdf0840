package org.welnoren.geotools.model;

import org.geotools.map.GridCoverageLayer;

/** A project style that can style a GeoTools coverage layer. */
public interface RasterStylable {

	void applyToLayer(GridCoverageLayer layer) throws Exception;
}
