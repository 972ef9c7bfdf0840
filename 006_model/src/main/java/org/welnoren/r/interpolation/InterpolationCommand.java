/*
 * Runs a gstat interpolation in R. The located data and the polygon's exterior ring go into three
 * temporary R variables, welnoren_interpolation computes the grid, and its result list is unpacked
 * into a grid result. Assigning and evaluating happen under one lock on the engine so that other
 * threads sharing it cannot interleave. The temporaries are removed in finally, whether the call
 * succeeds or throws.
 */
package org.welnoren.r.interpolation;

import java.util.List;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Point;
import org.locationtech.jts.geom.Polygon;
import org.rosuda.REngine.REXPDouble;
import org.rosuda.REngine.REngine;
import org.rosuda.REngine.RList;
import org.util.r.variable.temporary.RTemporaryVariable;
import org.util.r2.rengine.REngineUtils;
import org.welnoren.r.RDataUtils;
import org.welnoren.r.interpolation.method.RInterpolationMethod;

/**
 * Interpolates data at locations with gstat on a grid of the given cell size inside a polygon.
 */
public class InterpolationCommand {

	public static RInterpolationResult interpolation(REngine rEngine, Iterable<Point> locations, List<Number> data,
			double grid, RInterpolationMethod method, Polygon polygon) throws Exception {
		RTemporaryVariable points = new RTemporaryVariable(rEngine, "interpolation");
		RTemporaryVariable px = new RTemporaryVariable(rEngine, "px");
		RTemporaryVariable py = new RTemporaryVariable(rEngine, "py");
		try {
			RList list;
			synchronized (rEngine) {
				RDataUtils.assignPoints(rEngine, points, locations, data);
				// Only the exterior ring is sent, and any holes are ignored. A JTS ring repeats
				// its first point at the end.
				Coordinate[] ring = polygon.getExteriorRing().getCoordinates();
				double[] x = new double[ring.length], y = new double[ring.length];
				for (int i = 0; i < ring.length; i++) {
					x[i] = ring[i].getX();
					y[i] = ring[i].getY();
				}
				rEngine.assign(px.getName(), new REXPDouble(x));
				rEngine.assign(py.getName(), new REXPDouble(y));
				// In order, the call gets the points variable's x, y and z fields, the cell size,
				// the two ring coordinate variables, and the method's own R arguments.
				list = REngineUtils.safeEval(rEngine, String.format(
						"welnoren_interpolation(%1$s$x, %1$s$y, %1$s$z, %2$s, %3$s, %4$s, %5$s)", points, grid, px, py,
						method.getRArguments())).asList();
			}
			return new RInterpolationResult(list.at("values").asDoubles(), list.at("rows").asInteger(),
					list.at("columns").asInteger(), list.at("xmin").asDouble(), list.at("ymin").asDouble(),
					list.at("cellsize").asDouble());
		} finally {
			points.remove();
			px.remove();
			py.remove();
		}
	}
}
