// Stand-in for GeoTools' org.geotools.geometry.jts.Geometries: the JTS geometry kinds.
package org.geotools.geometry.jts;

import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryCollection;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.MultiLineString;
import org.locationtech.jts.geom.MultiPoint;
import org.locationtech.jts.geom.MultiPolygon;
import org.locationtech.jts.geom.Point;
import org.locationtech.jts.geom.Polygon;

public enum Geometries {
	POINT(Point.class), MULTIPOINT(MultiPoint.class), LINESTRING(LineString.class),
	MULTILINESTRING(MultiLineString.class), POLYGON(Polygon.class), MULTIPOLYGON(MultiPolygon.class),
	GEOMETRYCOLLECTION(GeometryCollection.class), GEOMETRY(Geometry.class);

	private final Class<? extends Geometry> binding;

	Geometries(Class<? extends Geometry> binding) {
		this.binding = binding;
	}

	public Class<? extends Geometry> getBinding() {
		return binding;
	}

	public String getName() {
		return binding.getSimpleName();
	}

	/** The kind of a binding class; subclasses of the multi kinds match their kind, null for a non-geometry. */
	public static Geometries getForBinding(Class<?> binding) {
		for (Geometries g : values()) {
			if (g.binding == binding) {
				return g;
			}
		}
		for (Geometries g : values()) {
			if (g.binding.isAssignableFrom(binding)) {
				return g;
			}
		}
		return null;
	}

	public static Geometries get(Geometry geometry) {
		return geometry == null ? null : getForBinding(geometry.getClass());
	}
}
