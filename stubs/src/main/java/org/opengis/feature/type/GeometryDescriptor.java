// Stand-in for GeoAPI's org.opengis.feature.type.GeometryDescriptor.
package org.opengis.feature.type;

import org.opengis.referencing.crs.CoordinateReferenceSystem;

public interface GeometryDescriptor extends AttributeDescriptor {
	@Override
	GeometryType getType();

	CoordinateReferenceSystem getCoordinateReferenceSystem();
}
