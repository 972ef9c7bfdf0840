package org.welnoren.r.interpolation;

import org.welnoren.model2.process.interpolation.result.DefaultInterpolationResult;

/**
 * Interpolated values on a grid of square cells; row 0 is the southern row, NaN outside the
 * envelope.
 */
public class RInterpolationResult extends DefaultInterpolationResult {

	public RInterpolationResult(double[] values, int rows, int columns, double xMin, double yMin, double cellSize) {
		super(null, null, xMin, yMin, cellSize, rows, columns, values);
	}
}
