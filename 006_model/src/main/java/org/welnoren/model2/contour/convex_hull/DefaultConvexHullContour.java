package org.welnoren.model2.contour.convex_hull;

import java.util.ArrayList;
import java.util.List;

import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.Polygon;
import org.welnoren.model2.coordinate_system.CoordinateSystem;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.FeatureSourceUtils;
import org.welnoren.model2.geometry.GeometryUtils;

/**
 * The convex hull of all the geometries of the data; null for empty data or when the hull is not
 * a polygon (fewer than three points not on one line).
 */
public class DefaultConvexHullContour implements ConvexHullContour {

	@Override
	public Geometry getGeometry(FeatureSource featureSource) {
		if (FeatureSourceUtils.isEmptyFeatureSource(featureSource)) {
			return null;
		}
		List<Geometry> geometries = new ArrayList<Geometry>();
		for (Feature feature : featureSource.getFeatures()) {
			geometries.add(feature.getGeometry());
		}
		Geometry hull = GeometryUtils.GEOMETRY_FACTORY.buildGeometry(geometries).convexHull();
		return hull instanceof Polygon ? hull : null;
	}

	@Override
	public CoordinateSystem getCoordinateSystem(FeatureSource featureSource) {
		return featureSource == null ? null : featureSource.getCoordinateSystem();
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof DefaultConvexHullContour;
	}

	@Override
	public int hashCode() {
		return DefaultConvexHullContour.class.hashCode();
	}
}
