// Stand-in for GeoTools' org.geotools.feature.simple.SimpleFeatureImpl: values in schema order.
package org.geotools.feature.simple;

import java.util.Arrays;
import java.util.List;

import org.opengis.feature.simple.SimpleFeature;
import org.opengis.feature.simple.SimpleFeatureType;

public class SimpleFeatureImpl implements SimpleFeature {

	private final Object[] values;
	private final SimpleFeatureType type;
	private final String id;

	public SimpleFeatureImpl(Object[] values, SimpleFeatureType type, String id) {
		this.values = values;
		this.type = type;
		this.id = id;
	}

	@Override
	public String getID() {
		return id;
	}

	@Override
	public SimpleFeatureType getFeatureType() {
		return type;
	}

	@Override
	public SimpleFeatureType getType() {
		return type;
	}

	@Override
	public List<Object> getAttributes() {
		return Arrays.asList(values);
	}

	@Override
	public Object getAttribute(String name) {
		int i = type.indexOf(name);
		return i < 0 ? null : values[i];
	}

	@Override
	public Object getAttribute(int index) {
		return values[index];
	}

	@Override
	public void setAttribute(String name, Object value) {
		int i = type.indexOf(name);
		if (i < 0) {
			throw new IllegalArgumentException("Unknown attribute " + name);
		}
		// Both setters store the value as given; GeoTools' SimpleFeatureImpl first converts it to
		// the attribute's binding.
		values[i] = value;
	}

	@Override
	public void setAttribute(int index, Object value) {
		values[index] = value;
	}

	@Override
	public Object getDefaultGeometry() {
		return type.getGeometryDescriptor() == null ? null
				: getAttribute(type.getGeometryDescriptor().getLocalName());
	}

	@Override
	public void setDefaultGeometry(Object geometry) {
		setAttribute(type.getGeometryDescriptor().getLocalName(), geometry);
	}

	@Override
	public String toString() {
		return "SimpleFeature " + id + " " + Arrays.toString(values);
	}
}
