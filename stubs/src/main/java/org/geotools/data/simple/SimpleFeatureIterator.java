// Stand-in for GeoTools' org.geotools.data.simple.SimpleFeatureIterator.
package org.geotools.data.simple;

import java.io.Closeable;

import org.opengis.feature.simple.SimpleFeature;

public interface SimpleFeatureIterator extends Closeable {
	boolean hasNext();

	SimpleFeature next();

	@Override
	void close();
}
