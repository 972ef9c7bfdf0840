/*
 * Builds small point feature sources so tests can state their data inline.
 */
package org.welnoren.model2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.locationtech.jts.geom.Coordinate;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.coordinate_system.epsg.EpsgCoordinateSystem;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.feature.source.DefaultFeatureSource;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.geometry.GeometryUtils;
import org.welnoren.model2.geometry.point.Point;

/** Point sources for the tests: {x, y, value} rows, in Lambert 93. */
public class TestSources {

	/**
	 * The single data attribute of every source built here; tests pass it to interpolations as the
	 * value to estimate.
	 */
	public static final Attribute VALUE = new Attribute("value", Double.class);

	/**
	 * Each row needs at least three numbers: row[0] and row[1] place the point, row[2] is its only
	 * value, and any extra entries are ignored.
	 */
	public static FeatureSource points(double[]... rows) {
		List<Feature> features = new ArrayList<Feature>();
		for (double[] row : rows) {
			features.add(new Feature(GeometryUtils.GEOMETRY_FACTORY.createPoint(new Coordinate(row[0], row[1])),
					Collections.singletonList(row[2])));
		}
		// Every source carries EPSG 2154 as its coordinate system.
		return new DefaultFeatureSource("points", new Attribute(Attribute.GEOMETRY_NAME, Point.class),
				Collections.singletonList(VALUE), features, new EpsgCoordinateSystem(2154));
	}
}
