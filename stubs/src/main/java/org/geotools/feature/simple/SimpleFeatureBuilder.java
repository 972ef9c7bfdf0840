// Stand-in for GeoTools' org.geotools.feature.simple.SimpleFeatureBuilder: values are added in schema
// order or set by name; buildFeature resets the builder.
package org.geotools.feature.simple;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import org.opengis.feature.simple.SimpleFeature;
import org.opengis.feature.simple.SimpleFeatureType;

public class SimpleFeatureBuilder {

	private static final AtomicLong NEXT_ID = new AtomicLong();

	private final SimpleFeatureType type;
	private Object[] values;
	private int next;

	public SimpleFeatureBuilder(SimpleFeatureType type) {
		this.type = type;
		reset();
	}

	public SimpleFeatureType getFeatureType() {
		return type;
	}

	public void reset() {
		values = new Object[type.getAttributeCount()];
		next = 0;
	}

	public void add(Object value) {
		// Values are stored as given, where GeoTools' builder converts each one to its attribute's
		// binding class.
		values[next++] = value;
	}

	public void addAll(List<?> values) {
		values.forEach(this::add);
	}

	public void addAll(Object[] values) {
		addAll(java.util.Arrays.asList(values));
	}

	public void set(String name, Object value) {
		int i = type.indexOf(name);
		if (i < 0) {
			throw new IllegalArgumentException("Unknown attribute " + name);
		}
		values[i] = value;
	}

	public void set(int index, Object value) {
		values[index] = value;
	}

	/** A null id gets a generated "fid-n". */
	public SimpleFeature buildFeature(String id) {
		SimpleFeature feature = new SimpleFeatureImpl(values, type,
				id != null ? id : "fid-" + NEXT_ID.incrementAndGet());
		reset();
		return feature;
	}

	public static SimpleFeature build(SimpleFeatureType type, Object[] values, String id) {
		SimpleFeatureBuilder builder = new SimpleFeatureBuilder(type);
		builder.addAll(values);
		return builder.buildFeature(id);
	}
}
