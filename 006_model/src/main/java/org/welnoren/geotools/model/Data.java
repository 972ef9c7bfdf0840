package org.welnoren.geotools.model;

import org.geotools.data.simple.SimpleFeatureSource;

/** Values read from the features of a GeoTools source. */
public interface Data<T> extends org.welnoren.model.Data<T> {

	void initializeWithFeatureSource(SimpleFeatureSource featureSource);
}
