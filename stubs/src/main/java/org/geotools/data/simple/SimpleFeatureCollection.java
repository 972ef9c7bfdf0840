// Stand-in for GeoTools' org.geotools.data.simple.SimpleFeatureCollection.
package org.geotools.data.simple;

import org.geotools.geometry.jts.ReferencedEnvelope;
import org.opengis.feature.simple.SimpleFeatureType;
import org.opengis.filter.Filter;

public interface SimpleFeatureCollection {
	SimpleFeatureType getSchema();

	SimpleFeatureIterator features();

	int size();

	boolean isEmpty();

	/** The union of the features' geometry envelopes, in the schema's CRS. */
	ReferencedEnvelope getBounds();

	SimpleFeatureCollection subCollection(Filter filter);
}
