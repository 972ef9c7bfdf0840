package org.welnoren.model2.geometry.multi.polygon;

/**
 * Geometry binding of multi-polygon features (JTS MultiPolygon geometries).
 */
public final class MultiPolygon {

	private MultiPolygon() {
	}
}
