package org.welnoren.model2.geometry.polygon;

/**
 * Geometry binding of polygon features (JTS Polygon geometries).
 */
public final class Polygon {

	private Polygon() {
	}
}
