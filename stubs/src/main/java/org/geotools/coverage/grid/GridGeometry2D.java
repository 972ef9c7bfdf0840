// Stand-in for GeoTools' org.geotools.coverage.grid.GridGeometry2D: maps a grid of cells onto a
// world envelope (row 0 at the top, north up).
package org.geotools.coverage.grid;

import java.awt.Rectangle;
import java.awt.geom.AffineTransform;

import org.geotools.geometry.DirectPosition2D;
import org.geotools.geometry.jts.ReferencedEnvelope;
import org.opengis.geometry.DirectPosition;

/**
 * getGridToCRS2D() here maps cell corners, while GeoTools' no-argument getGridToCRS2D() maps cell
 * centres, so the translation terms differ by half a cell.
 */
public class GridGeometry2D {

	private final Rectangle gridRange;
	private final ReferencedEnvelope envelope;

	public GridGeometry2D(Rectangle gridRange, ReferencedEnvelope envelope) {
		this.gridRange = new Rectangle(gridRange);
		this.envelope = envelope;
	}

	public Rectangle getGridRange2D() {
		return new Rectangle(gridRange);
	}

	public ReferencedEnvelope getEnvelope2D() {
		return envelope;
	}

	/** Grid (pixel corner) to world. */
	public AffineTransform getGridToCRS2D() {
		double dx = envelope.getWidth() / gridRange.width;
		double dy = envelope.getHeight() / gridRange.height;
		return new AffineTransform(dx, 0, 0, -dy, envelope.getMinX() - gridRange.x * dx,
				envelope.getMaxY() + gridRange.y * dy);
	}

	public GridCoordinates2D worldToGrid(DirectPosition position) {
		double dx = envelope.getWidth() / gridRange.width;
		double dy = envelope.getHeight() / gridRange.height;
		return new GridCoordinates2D(gridRange.x + (int) Math.floor((position.getOrdinate(0) - envelope.getMinX()) / dx),
				gridRange.y + (int) Math.floor((envelope.getMaxY() - position.getOrdinate(1)) / dy));
	}

	/** The world position of a cell's centre. */
	public DirectPosition2D gridToWorld(GridCoordinates2D cell) {
		double dx = envelope.getWidth() / gridRange.width;
		double dy = envelope.getHeight() / gridRange.height;
		return new DirectPosition2D(envelope.getCoordinateReferenceSystem(),
				envelope.getMinX() + (cell.x - gridRange.x + 0.5) * dx,
				envelope.getMaxY() - (cell.y - gridRange.y + 0.5) * dy);
	}
}
