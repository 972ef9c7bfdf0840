// Stand-in for GeoTools' org.geotools.data.collection.CollectionFeatureSource: a source over a collection.
package org.geotools.data.collection;

import org.geotools.data.simple.SimpleFeatureCollection;
import org.geotools.data.simple.SimpleFeatureSource;
import org.geotools.geometry.jts.ReferencedEnvelope;
import org.opengis.feature.simple.SimpleFeatureType;
import org.opengis.filter.Filter;

public class CollectionFeatureSource implements SimpleFeatureSource {

	private final SimpleFeatureCollection collection;

	public CollectionFeatureSource(SimpleFeatureCollection collection) {
		this.collection = collection;
	}

	@Override
	public SimpleFeatureType getSchema() {
		return collection.getSchema();
	}

	@Override
	public SimpleFeatureCollection getFeatures() {
		return collection;
	}

	@Override
	public SimpleFeatureCollection getFeatures(Filter filter) {
		return filter == null || filter == Filter.INCLUDE ? collection : collection.subCollection(filter);
	}

	@Override
	public ReferencedEnvelope getBounds() {
		return collection.getBounds();
	}
}
