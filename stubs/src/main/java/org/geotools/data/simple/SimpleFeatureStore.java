// Stand-in for GeoTools' org.geotools.data.simple.SimpleFeatureStore: a source that takes features.
package org.geotools.data.simple;

import java.io.IOException;

public interface SimpleFeatureStore extends SimpleFeatureSource {
	void addFeatures(SimpleFeatureCollection features) throws IOException;
}
