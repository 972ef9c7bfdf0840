/*
 * Stores an interpolated grid as a flat row-major array and serves it in two ways. As an
 * InterpolationResult its row 0 is at the south; as a single-band raster source its row 0 is at
 * the north. The extent, cell centres and envelope are all derived from minX, minY, cellSize and
 * the row and column counts.
 */
package org.welnoren.model2.process.interpolation.result;

import java.awt.geom.Rectangle2D;
import java.util.Collections;
import java.util.List;

import org.locationtech.jts.geom.Envelope;
import org.welnoren.model2.coordinate_system.CoordinateSystem;
import org.welnoren.model2.source.raster.band.Band;
import org.welnoren.model2.source.raster.interpolation.InterpolationSource;

/**
 * An interpolation grid of square cells of side cellSize from (minX, minY); it is also a one-band
 * raster source named after the interpolated attribute.
 */
public class DefaultInterpolationResult implements InterpolationResult, InterpolationSource {

	private final String name;
	private final CoordinateSystem coordinateSystem;
	private final double minX;
	private final double minY;
	private final double cellSize;
	private final int rows;
	private final int columns;
	/**
	 * Row-major, at index row * columns + column. The array passed in is kept without copying.
	 */
	private final double[] values;

	public DefaultInterpolationResult(String name, CoordinateSystem coordinateSystem, double minX, double minY,
			double cellSize, int rows, int columns, double[] values) {
		this.name = name;
		this.coordinateSystem = coordinateSystem;
		this.minX = minX;
		this.minY = minY;
		this.cellSize = cellSize;
		this.rows = rows;
		this.columns = columns;
		this.values = values;
	}

	@Override
	public int getRows() {
		return rows;
	}

	@Override
	public int getColumns() {
		return columns;
	}

	@Override
	public double getValue(int row, int column) {
		return values[row * columns + column];
	}

	@Override
	public Rectangle2D getRectangle2D() {
		return new Rectangle2D.Double(minX, minY, columns * cellSize, rows * cellSize);
	}

	@Override
	public double[] getX() {
		double[] x = new double[rows * columns];
		for (int i = 0; i < x.length; i++) {
			// The column is the index modulo columns. With 4 columns, index 5 is column 1, whose
			// centre lies 1.5 cells east of minX.
			x[i] = minX + (i % columns + 0.5) * cellSize;
		}
		return x;
	}

	@Override
	public double[] getY() {
		double[] y = new double[rows * columns];
		for (int i = 0; i < y.length; i++) {
			// Integer division gives the row, counted from the south.
			y[i] = minY + (i / columns + 0.5) * cellSize;
		}
		return y;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public CoordinateSystem getCoordinateSystem() {
		return coordinateSystem;
	}

	@Override
	public List<Band> getBands() {
		return Collections.singletonList(new Band(0, name));
	}

	@Override
	public int getWidth() {
		return columns;
	}

	@Override
	public int getHeight() {
		return rows;
	}

	@Override
	public Envelope getEnvelope() {
		// Spans whole cells, so it can reach past the extent the grid was built from.
		return new Envelope(minX, minX + columns * cellSize, minY, minY + rows * cellSize);
	}

	/** Raster row 0 is the northern row. */
	@Override
	public double getSample(int x, int y, int band) {
		// Flips the raster row: with 3 rows, raster y 0 reads grid row 2.
		return getValue(rows - 1 - y, x);
	}

	@Override
	public String toString() {
		return name;
	}
}
