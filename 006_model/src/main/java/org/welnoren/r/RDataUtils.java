package org.welnoren.r;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

import org.locationtech.jts.geom.Point;
import org.rosuda.REngine.REXPDouble;
import org.rosuda.REngine.REXPGenericVector;
import org.rosuda.REngine.REngine;
import org.rosuda.REngine.RList;
import org.util.r.variable.RVariable;

/**
 * Hands located data to R.
 */
public class RDataUtils {

	/**
	 * Assigns list(x, y, z) to the variable: the locations with a value (null and NaN left out).
	 */
	public static void assignPoints(REngine rEngine, RVariable rVariable, Iterable<Point> locations,
			List<Number> data) throws Exception {
		List<Double> x = Lists.newArrayList(), y = Lists.newArrayList(), z = Lists.newArrayList();
		Iterator<Number> values = data.iterator();
		for (Point location : locations) {
			Number value = values.next();
			if (value != null && !Double.isNaN(value.doubleValue())) {
				x.add(location.getX());
				y.add(location.getY());
				z.add(value.doubleValue());
			}
		}
		RList list = new RList();
		list.put("x", new REXPDouble(toArray(x)));
		list.put("y", new REXPDouble(toArray(y)));
		list.put("z", new REXPDouble(toArray(z)));
		synchronized (rEngine) {
			rEngine.assign(rVariable.getName(), new REXPGenericVector(list));
		}
	}

	public static double[] toArray(List<Double> values) {
		return values.stream().mapToDouble(Double::doubleValue).toArray();
	}

	/**
	 * R's text of a number, NA for null or NaN.
	 */
	public static String rNumber(Double value) {
		return value == null || value.isNaN() ? "NA" : (value.isInfinite() ? "Inf" : value.toString());
	}
}
