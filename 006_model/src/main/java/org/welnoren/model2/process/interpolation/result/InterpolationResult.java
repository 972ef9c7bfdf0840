package org.welnoren.model2.process.interpolation.result;

import java.awt.geom.Rectangle2D;

/**
 * Values interpolated on a grid of rows x columns cells covering a rectangle; row 0 is the
 * southern row. NaN marks a cell without estimate (outside the border, no close point).
 */
public interface InterpolationResult {

	int getRows();

	int getColumns();

	double getValue(int row, int column);

	Rectangle2D getRectangle2D();

	/** The x of every cell centre, row after row from the south (rows x columns values). */
	double[] getX();

	/** The y of every cell centre, in the order of getX(). */
	double[] getY();
}
