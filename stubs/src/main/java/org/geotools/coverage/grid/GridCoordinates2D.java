// Stand-in for GeoTools' org.geotools.coverage.grid.GridCoordinates2D: a cell (column, row).
package org.geotools.coverage.grid;

import java.awt.Point;

public class GridCoordinates2D extends Point {
	public GridCoordinates2D(int x, int y) {
		super(x, y);
	}
}
