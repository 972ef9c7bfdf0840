// Stand-in for GeoTools' org.geotools.geometry.DirectPosition2D: a 2D point with a CRS.
package org.geotools.geometry;

import java.awt.geom.Point2D;

import org.opengis.geometry.DirectPosition;
import org.opengis.referencing.crs.CoordinateReferenceSystem;

public class DirectPosition2D extends Point2D.Double implements DirectPosition {

	private CoordinateReferenceSystem crs;

	public DirectPosition2D() {
	}

	public DirectPosition2D(double x, double y) {
		super(x, y);
	}

	public DirectPosition2D(CoordinateReferenceSystem crs, double x, double y) {
		super(x, y);
		this.crs = crs;
	}

	@Override
	public CoordinateReferenceSystem getCoordinateReferenceSystem() {
		return crs;
	}

	public void setCoordinateReferenceSystem(CoordinateReferenceSystem crs) {
		this.crs = crs;
	}

	@Override
	public int getDimension() {
		return 2;
	}

	@Override
	public double[] getCoordinate() {
		return new double[] { x, y };
	}

	@Override
	public double getOrdinate(int dimension) {
		// Any dimension but 0 gives y, where GeoTools throws IndexOutOfBoundsException.
		return dimension == 0 ? x : y;
	}
}
