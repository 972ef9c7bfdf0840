package org.welnoren.model2.feature;

import java.util.Collections;
import java.util.List;

import org.locationtech.jts.geom.Geometry;

/**
 * A feature: a JTS geometry and its data values, in the order of its source's data attributes.
 */
public final class Feature {

	private final Geometry geometry;
	private final List<Object> values;

	public Feature(Geometry geometry, List<?> values) {
		this.geometry = geometry;
		this.values = Collections.unmodifiableList(values);
	}

	public Geometry getGeometry() {
		return geometry;
	}

	public List<Object> getValues() {
		return values;
	}

	public Object getValue(int index) {
		return values.get(index);
	}

	@Override
	public String toString() {
		return geometry + " " + values;
	}
}
