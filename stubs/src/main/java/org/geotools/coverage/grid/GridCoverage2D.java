// Stand-in for GeoTools' org.geotools.coverage.grid.GridCoverage2D: an image of sample values over
// a world envelope, with one sample dimension per band.
package org.geotools.coverage.grid;

import java.awt.Rectangle;
import java.awt.image.Raster;
import java.awt.image.RenderedImage;

import org.geotools.coverage.GridSampleDimension;
import org.geotools.geometry.jts.ReferencedEnvelope;
import org.opengis.coverage.PointOutsideCoverageException;
import org.opengis.geometry.DirectPosition;
import org.opengis.referencing.crs.CoordinateReferenceSystem;

/**
 * evaluate(position) always gives a double[] here, whereas GeoTools returns an array of the
 * image's sample type, such as int[] for integer data; dispose releases nothing and always returns
 * true.
 */
public class GridCoverage2D {

	private final String name;
	private final RenderedImage image;
	private final ReferencedEnvelope envelope;
	private final GridSampleDimension[] bands;
	private final GridGeometry2D gridGeometry;

	public GridCoverage2D(CharSequence name, RenderedImage image, ReferencedEnvelope envelope,
			GridSampleDimension[] bands) {
		this.name = name.toString();
		this.image = image;
		this.envelope = envelope;
		this.bands = bands.clone();
		this.gridGeometry = new GridGeometry2D(
				new Rectangle(image.getMinX(), image.getMinY(), image.getWidth(), image.getHeight()), envelope);
	}

	public String getName() {
		return name;
	}

	public RenderedImage getRenderedImage() {
		return image;
	}

	public int getNumSampleDimensions() {
		return bands.length;
	}

	public GridSampleDimension getSampleDimension(int index) {
		return bands[index];
	}

	public GridSampleDimension[] getSampleDimensions() {
		return bands.clone();
	}

	public ReferencedEnvelope getEnvelope() {
		return envelope;
	}

	public ReferencedEnvelope getEnvelope2D() {
		return envelope;
	}

	public CoordinateReferenceSystem getCoordinateReferenceSystem() {
		return envelope.getCoordinateReferenceSystem();
	}

	public GridGeometry2D getGridGeometry() {
		return gridGeometry;
	}

	/** The band values of the cell holding a world position. */
	public double[] evaluate(DirectPosition position, double[] dest) {
		GridCoordinates2D cell = gridGeometry.worldToGrid(position);
		if (!gridGeometry.getGridRange2D().contains(cell)) {
			throw new PointOutsideCoverageException("(" + position.getOrdinate(0) + ", " + position.getOrdinate(1)
					+ ") is outside the coverage " + name);
		}
		Raster tile = image.getTile(Math.floorDiv(cell.x - image.getTileGridXOffset(), image.getTileWidth()),
				Math.floorDiv(cell.y - image.getTileGridYOffset(), image.getTileHeight()));
		return tile.getPixel(cell.x, cell.y, dest != null ? dest : new double[bands.length]);
	}

	public Object evaluate(DirectPosition position) {
		return evaluate(position, (double[]) null);
	}

	public boolean dispose(boolean force) {
		return true;
	}

	@Override
	public String toString() {
		return "GridCoverage2D " + name + " " + envelope;
	}
}
