package org.welnoren.model2.geometry.multi.point;

/**
 * Geometry binding of multi-point features (JTS MultiPoint geometries).
 */
public final class MultiPoint {

	private MultiPoint() {
	}
}
