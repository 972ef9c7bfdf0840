package org.welnoren.model2.geometry;

import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryFactory;
import org.welnoren.model2.geometry.multi.point.MultiPoint;
import org.welnoren.model2.geometry.multi.polygon.MultiPolygon;
import org.welnoren.model2.geometry.point.Point;
import org.welnoren.model2.geometry.polygon.Polygon;

/**
 * Maps JTS geometry classes to the model2 geometry bindings and back.
 */
public class GeometryUtils {

	public static final GeometryFactory GEOMETRY_FACTORY = new GeometryFactory();

	private GeometryUtils() {
	}

	/** The model2 binding of a JTS geometry class; the JTS class itself for other kinds (lines). */
	public static Class<?> getBinding(Class<? extends Geometry> jtsClass) {
		if (org.locationtech.jts.geom.Point.class.isAssignableFrom(jtsClass)) {
			return Point.class;
		}
		if (org.locationtech.jts.geom.MultiPoint.class.isAssignableFrom(jtsClass)) {
			return MultiPoint.class;
		}
		if (org.locationtech.jts.geom.Polygon.class.isAssignableFrom(jtsClass)) {
			return Polygon.class;
		}
		if (org.locationtech.jts.geom.MultiPolygon.class.isAssignableFrom(jtsClass)) {
			return MultiPolygon.class;
		}
		return jtsClass;
	}

	/** The JTS geometry class of a model2 binding; a JTS class is returned as is. */
	@SuppressWarnings("unchecked")
	public static Class<? extends Geometry> getJtsClass(Class<?> binding) {
		if (Point.class.equals(binding)) {
			return org.locationtech.jts.geom.Point.class;
		}
		if (MultiPoint.class.equals(binding)) {
			return org.locationtech.jts.geom.MultiPoint.class;
		}
		if (Polygon.class.equals(binding)) {
			return org.locationtech.jts.geom.Polygon.class;
		}
		if (MultiPolygon.class.equals(binding)) {
			return org.locationtech.jts.geom.MultiPolygon.class;
		}
		if (binding != null && Geometry.class.isAssignableFrom(binding)) {
			return (Class<? extends Geometry>) binding;
		}
		return Geometry.class;
	}

	public static boolean isPoint(Class<?> binding) {
		return Point.class.equals(binding) || MultiPoint.class.equals(binding);
	}

	public static boolean isPolygon(Class<?> binding) {
		return Polygon.class.equals(binding) || MultiPolygon.class.equals(binding);
	}
}
