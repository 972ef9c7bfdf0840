// Stand-in for GeoTools' org.geotools.feature.simple.SimpleFeatureTypeImpl.
package org.geotools.feature.simple;

import java.util.Collections;
import java.util.List;

import org.opengis.feature.simple.SimpleFeatureType;
import org.opengis.feature.type.AttributeDescriptor;
import org.opengis.feature.type.GeometryDescriptor;
import org.opengis.referencing.crs.CoordinateReferenceSystem;

public class SimpleFeatureTypeImpl implements SimpleFeatureType {

	private final String typeName;
	private final List<AttributeDescriptor> descriptors;
	private final GeometryDescriptor geometryDescriptor;

	/**
	 * Takes a plain type name, where the GeoTools constructor takes a Name along with an abstract
	 * flag, restrictions, a super type and a description.
	 */
	public SimpleFeatureTypeImpl(String typeName, List<AttributeDescriptor> descriptors,
			GeometryDescriptor geometryDescriptor) {
		this.typeName = typeName;
		this.descriptors = Collections.unmodifiableList(descriptors);
		this.geometryDescriptor = geometryDescriptor;
	}

	@Override
	public String getTypeName() {
		return typeName;
	}

	@Override
	public List<AttributeDescriptor> getAttributeDescriptors() {
		return descriptors;
	}

	@Override
	public int getAttributeCount() {
		return descriptors.size();
	}

	@Override
	public AttributeDescriptor getDescriptor(String name) {
		int i = indexOf(name);
		return i < 0 ? null : descriptors.get(i);
	}

	@Override
	public AttributeDescriptor getDescriptor(int index) {
		return descriptors.get(index);
	}

	@Override
	public int indexOf(String name) {
		for (int i = 0; i < descriptors.size(); i++) {
			if (descriptors.get(i).getLocalName().equals(name)) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public GeometryDescriptor getGeometryDescriptor() {
		return geometryDescriptor;
	}

	@Override
	public CoordinateReferenceSystem getCoordinateReferenceSystem() {
		return geometryDescriptor == null ? null : geometryDescriptor.getCoordinateReferenceSystem();
	}

	@Override
	public String toString() {
		return "SimpleFeatureType " + typeName + " " + descriptors;
	}
}
