// Stand-in for GeoTools' org.geotools.data.FileDataStore: a data store of one feature type in a file.
package org.geotools.data;

import java.io.IOException;

import org.geotools.data.simple.SimpleFeatureSource;
import org.opengis.feature.simple.SimpleFeatureType;

public interface FileDataStore {
	SimpleFeatureType getSchema() throws IOException;

	void createSchema(SimpleFeatureType type) throws IOException;

	SimpleFeatureSource getFeatureSource() throws IOException;

	void dispose();
}
