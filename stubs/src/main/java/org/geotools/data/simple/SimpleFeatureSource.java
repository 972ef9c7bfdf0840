// Stand-in for GeoTools' org.geotools.data.simple.SimpleFeatureSource: read access to features.
package org.geotools.data.simple;

import java.io.IOException;

import org.geotools.geometry.jts.ReferencedEnvelope;
import org.opengis.feature.simple.SimpleFeatureType;
import org.opengis.filter.Filter;

public interface SimpleFeatureSource {
	SimpleFeatureType getSchema();

	SimpleFeatureCollection getFeatures() throws IOException;

	SimpleFeatureCollection getFeatures(Filter filter) throws IOException;

	ReferencedEnvelope getBounds() throws IOException;

	/**
	 * Always counts; GeoTools' getCount(Query) may instead return -1.
	 */
	default int getCount() throws IOException {
		return getFeatures().size();
	}
}
