// Stand-in for GeoAPI's org.opengis.referencing.crs.CoordinateReferenceSystem.
package org.opengis.referencing.crs;

import org.opengis.referencing.ReferenceIdentifier;

public interface CoordinateReferenceSystem {
	/** The CRS name; its code is the human-readable name, e.g. "WGS 84 / UTM zone 22S". */
	ReferenceIdentifier getName();

	String toWKT();
}
