// Stand-in for GeoTools' org.geotools.geometry.jts.ReferencedEnvelope: a JTS envelope with a CRS.
package org.geotools.geometry.jts;

import java.awt.geom.Rectangle2D;

import org.locationtech.jts.geom.Envelope;
import org.opengis.referencing.crs.CoordinateReferenceSystem;

public class ReferencedEnvelope extends Envelope implements org.opengis.geometry.Envelope {

	private CoordinateReferenceSystem crs;

	public ReferencedEnvelope() {
	}

	public ReferencedEnvelope(CoordinateReferenceSystem crs) {
		this.crs = crs;
	}

	public ReferencedEnvelope(double x1, double x2, double y1, double y2, CoordinateReferenceSystem crs) {
		super(x1, x2, y1, y2);
		this.crs = crs;
	}

	public ReferencedEnvelope(Rectangle2D rectangle, CoordinateReferenceSystem crs) {
		this(rectangle.getMinX(), rectangle.getMaxX(), rectangle.getMinY(), rectangle.getMaxY(), crs);
	}

	public ReferencedEnvelope(Envelope envelope, CoordinateReferenceSystem crs) {
		super(envelope);
		this.crs = crs;
	}

	public ReferencedEnvelope(ReferencedEnvelope envelope) {
		this(envelope, envelope.getCoordinateReferenceSystem());
	}

	/** A ReferencedEnvelope for any GeoAPI envelope (the same instance when it already is one). */
	public static ReferencedEnvelope reference(org.opengis.geometry.Envelope envelope) {
		if (envelope == null || envelope instanceof ReferencedEnvelope) {
			return (ReferencedEnvelope) envelope;
		}
		return new ReferencedEnvelope(envelope.getMinimum(0), envelope.getMaximum(0), envelope.getMinimum(1),
				envelope.getMaximum(1), envelope.getCoordinateReferenceSystem());
	}

	@Override
	public CoordinateReferenceSystem getCoordinateReferenceSystem() {
		return crs;
	}

	@Override
	public int getDimension() {
		return 2;
	}

	@Override
	public double getMinimum(int dimension) {
		// Any dimension but 0 gives the Y bound, here and in getMaximum and getSpan, where
		// GeoTools throws IndexOutOfBoundsException past dimension 1.
		return dimension == 0 ? getMinX() : getMinY();
	}

	@Override
	public double getMaximum(int dimension) {
		return dimension == 0 ? getMaxX() : getMaxY();
	}

	@Override
	public double getSpan(int dimension) {
		return dimension == 0 ? getWidth() : getHeight();
	}

	public boolean isEmpty() {
		return isNull();
	}

	public Rectangle2D toRectangle2D() {
		return new Rectangle2D.Double(getMinX(), getMinY(), getWidth(), getHeight());
	}

	@Override
	public boolean equals(Object o) {
		return super.equals(o) && (!(o instanceof ReferencedEnvelope)
				|| java.util.Objects.equals(crs, ((ReferencedEnvelope) o).crs));
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}
}
