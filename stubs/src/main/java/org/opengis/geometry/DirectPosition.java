// Stand-in for GeoAPI's org.opengis.geometry.DirectPosition.
package org.opengis.geometry;

import org.opengis.referencing.crs.CoordinateReferenceSystem;

/**
 * Unlike GeoAPI's, has no setOrdinate.
 */
public interface DirectPosition {
	CoordinateReferenceSystem getCoordinateReferenceSystem();

	int getDimension();

	double[] getCoordinate();

	double getOrdinate(int dimension);
}
