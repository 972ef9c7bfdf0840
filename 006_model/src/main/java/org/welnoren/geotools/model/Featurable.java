package org.welnoren.geotools.model;

import org.geotools.data.simple.SimpleFeatureSource;

/** A project layer of GeoTools features. */
public interface Featurable {

	SimpleFeatureSource getSimpleFeatureSource();
}
