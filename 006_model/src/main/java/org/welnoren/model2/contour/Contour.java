package org.welnoren.model2.contour;

import org.locationtech.jts.geom.Geometry;
import org.welnoren.model2.coordinate_system.CoordinateSystem;
import org.welnoren.model2.feature.source.FeatureSource;

/**
 * The border of a field: a (multi) polygon, computed from the field's data or read from a file.
 */
public interface Contour {

	/** The border of the given data; null when there is none (e.g. a hull of no point). */
	Geometry getGeometry(FeatureSource featureSource);

	/** The coordinate system of the border for the given data. */
	CoordinateSystem getCoordinateSystem(FeatureSource featureSource);
}
