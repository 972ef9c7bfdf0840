package org.welnoren.model2.geometry.point;

/**
 * Geometry binding of point features (JTS Point geometries).
 */
public final class Point {

	private Point() {
	}
}
