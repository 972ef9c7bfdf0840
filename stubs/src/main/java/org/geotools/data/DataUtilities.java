// Stand-in for GeoTools' org.geotools.data.DataUtilities: collections and sources from features.
package org.geotools.data;

import java.util.ArrayList;
import java.util.List;

import org.geotools.data.collection.CollectionFeatureSource;
import org.geotools.data.collection.ListFeatureCollection;
import org.geotools.data.simple.SimpleFeatureCollection;
import org.geotools.data.simple.SimpleFeatureIterator;
import org.geotools.data.simple.SimpleFeatureSource;
import org.opengis.feature.simple.SimpleFeature;

/**
 * collection(list) throws on an empty list, since the schema comes from the first feature, while
 * GeoTools returns an empty collection.
 */
public final class DataUtilities {

	private DataUtilities() {
	}

	public static SimpleFeatureSource source(SimpleFeatureCollection collection) {
		return new CollectionFeatureSource(collection);
	}

	/** Needs at least one feature, for the schema. */
	public static SimpleFeatureCollection collection(List<SimpleFeature> features) {
		return new ListFeatureCollection(features.get(0).getFeatureType(), new ArrayList<>(features));
	}

	public static List<SimpleFeature> list(SimpleFeatureCollection collection) {
		List<SimpleFeature> list = new ArrayList<>();
		try (SimpleFeatureIterator it = collection.features()) {
			while (it.hasNext()) {
				list.add(it.next());
			}
		}
		return list;
	}
}
