// Stand-in for GeoTools' org.geotools.data.collection.ListFeatureCollection: features in a list.
package org.geotools.data.collection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.geotools.data.simple.SimpleFeatureCollection;
import org.geotools.data.simple.SimpleFeatureIterator;
import org.geotools.geometry.jts.ReferencedEnvelope;
import org.locationtech.jts.geom.Geometry;
import org.opengis.feature.simple.SimpleFeature;
import org.opengis.feature.simple.SimpleFeatureType;
import org.opengis.filter.Filter;

public class ListFeatureCollection implements SimpleFeatureCollection {

	private final SimpleFeatureType schema;
	private final List<SimpleFeature> list;

	public ListFeatureCollection(SimpleFeatureType schema) {
		this(schema, new ArrayList<>());
	}

	public ListFeatureCollection(SimpleFeatureType schema, List<SimpleFeature> list) {
		this.schema = schema;
		this.list = list;
	}

	public boolean add(SimpleFeature feature) {
		return list.add(feature);
	}

	public boolean addAll(Collection<? extends SimpleFeature> features) {
		return list.addAll(features);
	}

	public void clear() {
		list.clear();
	}

	@Override
	public SimpleFeatureType getSchema() {
		return schema;
	}

	@Override
	public SimpleFeatureIterator features() {
		Iterator<SimpleFeature> it = new ArrayList<>(list).iterator();
		return new SimpleFeatureIterator() {
			public boolean hasNext() { return it.hasNext(); }
			public SimpleFeature next() { return it.next(); }
			public void close() { }
		};
	}

	@Override
	public int size() {
		return list.size();
	}

	@Override
	public boolean isEmpty() {
		return list.isEmpty();
	}

	@Override
	public ReferencedEnvelope getBounds() {
		// Recomputed from every feature on each call, whereas GeoTools' ListFeatureCollection
		// caches its bounds.
		ReferencedEnvelope bounds = new ReferencedEnvelope(schema.getCoordinateReferenceSystem());
		for (SimpleFeature feature : list) {
			Object geometry = feature.getDefaultGeometry();
			if (geometry instanceof Geometry) {
				bounds.expandToInclude(((Geometry) geometry).getEnvelopeInternal());
			}
		}
		return bounds;
	}

	@Override
	public SimpleFeatureCollection subCollection(Filter filter) {
		List<SimpleFeature> result = new ArrayList<>();
		for (SimpleFeature feature : list) {
			if (filter.evaluate(feature)) {
				result.add(feature);
			}
		}
		return new ListFeatureCollection(schema, result);
	}
}
