/*
 * Computes an envelope as the JTS convex hull of the given point locations, and rejects any set of
 * points whose hull is not a polygon.
 */
package org.welnoren.model.process.interpolation.envelope;

import java.util.ArrayList;
import java.util.List;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.Point;
import org.locationtech.jts.geom.Polygon;

/**
 * The convex hull of the data locations, the default envelope. Fewer than three points not on a
 * line have no hull polygon.
 */
@SuppressWarnings("serial")
public class ConvexHullEnvelope implements InterpolationEnvelope {

	private final Polygon polygon;

	/**
	 * The locations are read in a single pass. For example, (0,0), (4,0) and (0,3) give a
	 * triangle, while (0,0), (1,1) and (2,2) lie on a line, so their hull is a line string and the
	 * constructor throws.
	 */
	public ConvexHullEnvelope(Iterable<Point> locations) {
		List<Coordinate> coordinates = new ArrayList<Coordinate>();
		for (Point location : locations) {
			coordinates.add(location.getCoordinate());
		}
		GeometryFactory geometryFactory = new GeometryFactory();
		Geometry hull = geometryFactory
				.createMultiPointFromCoords(coordinates.toArray(new Coordinate[0])).convexHull();
		// JTS gives a point for one distinct location, a line string for collinear ones and an
		// empty geometry for none, so only hulls that enclose an area get past this check.
		if (!(hull instanceof Polygon)) {
			throw new IllegalArgumentException(
					"The convex hull of " + coordinates.size() + " locations is not a polygon");
		}
		this.polygon = (Polygon) hull;
	}

	@Override
	public Polygon getPolygon() {
		return polygon;
	}
}
