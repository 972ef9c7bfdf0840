package org.welnoren.geotools.model;

import org.geotools.map.FeatureLayer;

/** A project style that can style a GeoTools feature layer. */
public interface FeatureStylable {

	void applyToLayer(FeatureLayer layer) throws Exception;
}
