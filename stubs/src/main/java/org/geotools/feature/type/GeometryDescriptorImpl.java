// Stand-in for GeoTools' org.geotools.feature.type.GeometryDescriptorImpl (with its geometry type).
package org.geotools.feature.type;

import org.opengis.feature.type.GeometryDescriptor;
import org.opengis.feature.type.GeometryType;
import org.opengis.referencing.crs.CoordinateReferenceSystem;

public class GeometryDescriptorImpl extends AttributeDescriptorImpl implements GeometryDescriptor {

	private final CoordinateReferenceSystem crs;

	public GeometryDescriptorImpl(String localName, Class<?> binding, CoordinateReferenceSystem crs) {
		super(localName, binding);
		this.crs = crs;
	}

	@Override
	public GeometryType getType() {
		// Builds a new type with only the binding and CRS on each call, where GeoTools returns one
		// stored GeometryType.
		return new GeometryType() {
			@Override
			public Class<?> getBinding() {
				return binding;
			}

			@Override
			public CoordinateReferenceSystem getCoordinateReferenceSystem() {
				return crs;
			}
		};
	}

	@Override
	public CoordinateReferenceSystem getCoordinateReferenceSystem() {
		return crs;
	}
}
