// Stand-in for GeoTools' org.geotools.feature.simple.SimpleFeatureTypeBuilder.
package org.geotools.feature.simple;

import java.util.ArrayList;
import java.util.List;

import org.geotools.feature.type.AttributeDescriptorImpl;
import org.geotools.feature.type.GeometryDescriptorImpl;
import org.locationtech.jts.geom.Geometry;
import org.opengis.feature.simple.SimpleFeatureType;
import org.opengis.feature.type.AttributeDescriptor;
import org.opengis.feature.type.GeometryDescriptor;
import org.opengis.referencing.crs.CoordinateReferenceSystem;

public class SimpleFeatureTypeBuilder {

	private String name;
	private CoordinateReferenceSystem crs;
	private String defaultGeometry;
	private final List<AttributeDescriptor> descriptors = new ArrayList<>();

	/** Copies the name, CRS and attributes of a type. */
	public void init(SimpleFeatureType type) {
		// Only these four settings are taken over here, where GeoTools' init also copies the
		// namespace, description and super type.
		name = type.getTypeName();
		crs = type.getCoordinateReferenceSystem();
		descriptors.clear();
		descriptors.addAll(type.getAttributeDescriptors());
		defaultGeometry = type.getGeometryDescriptor() == null ? null : type.getGeometryDescriptor().getLocalName();
	}

	public void setName(String name) {
		this.name = name;
	}

	public SimpleFeatureTypeBuilder crs(CoordinateReferenceSystem crs) {
		this.crs = crs;
		return this;
	}

	public void setCRS(CoordinateReferenceSystem crs) {
		this.crs = crs;
	}

	/** A geometry binding makes a geometry attribute in the builder's current CRS. */
	public void add(String name, Class<?> binding) {
		add(name, binding, crs);
	}

	public void add(String name, Class<?> binding, CoordinateReferenceSystem crs) {
		add(Geometry.class.isAssignableFrom(binding) ? new GeometryDescriptorImpl(name, binding, crs)
				: new AttributeDescriptorImpl(name, binding));
	}

	public void add(AttributeDescriptor descriptor) {
		descriptors.add(descriptor);
	}

	public void setDefaultGeometry(String name) {
		this.defaultGeometry = name;
	}

	/** The first geometry attribute is the default geometry unless one was named. Resets the builder. */
	public SimpleFeatureType buildFeatureType() {
		GeometryDescriptor geometry = null;
		for (AttributeDescriptor d : descriptors) {
			if (d instanceof GeometryDescriptor && (geometry == null && defaultGeometry == null
					|| d.getLocalName().equals(defaultGeometry))) {
				geometry = (GeometryDescriptor) d;
			}
		}
		SimpleFeatureType type = new SimpleFeatureTypeImpl(name, new ArrayList<>(descriptors), geometry);
		descriptors.clear();
		defaultGeometry = null;
		return type;
	}
}
