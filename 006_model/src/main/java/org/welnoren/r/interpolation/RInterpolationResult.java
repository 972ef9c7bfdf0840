package org.welnoren.r.interpolation;

import java.awt.geom.Rectangle2D;

import org.welnoren.model2.process.interpolation.result.InterpolationResult;

/**
 * Interpolated values on a grid of square cells; row 0 is the southern row, NaN outside the
 * envelope.
 */
public class RInterpolationResult implements InterpolationResult {

	private final double[] values;
	private final int rows;
	private final int columns;
	private final double xMin;
	private final double yMin;
	private final double cellSize;

	public RInterpolationResult(double[] values, int rows, int columns, double xMin, double yMin, double cellSize) {
		this.values = values;
		this.rows = rows;
		this.columns = columns;
		this.xMin = xMin;
		this.yMin = yMin;
		this.cellSize = cellSize;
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
		return new Rectangle2D.Double(xMin, yMin, columns * cellSize, rows * cellSize);
	}

	@Override
	public double[] getX() {
		double[] x = new double[rows * columns];
		for (int i = 0; i < x.length; i++) {
			x[i] = xMin + (i % columns + 0.5) * cellSize;
		}
		return x;
	}

	@Override
	public double[] getY() {
		double[] y = new double[rows * columns];
		for (int i = 0; i < y.length; i++) {
			y[i] = yMin + (i / columns + 0.5) * cellSize;
		}
		return y;
	}
}
