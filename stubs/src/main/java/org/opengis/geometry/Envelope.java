// Stand-in for GeoAPI's org.opengis.geometry.Envelope.
package org.opengis.geometry;

import org.opengis.referencing.crs.CoordinateReferenceSystem;

/**
 * Unlike GeoAPI's, has no corners or median.
 */
public interface Envelope {
	CoordinateReferenceSystem getCoordinateReferenceSystem();

	int getDimension();

	double getMinimum(int dimension);

	double getMaximum(int dimension);

	double getSpan(int dimension);
}
