// Stand-in for GeoAPI's org.opengis.feature.type.GeometryType.
package org.opengis.feature.type;

import org.opengis.referencing.crs.CoordinateReferenceSystem;

public interface GeometryType extends AttributeType {
	CoordinateReferenceSystem getCoordinateReferenceSystem();
}
