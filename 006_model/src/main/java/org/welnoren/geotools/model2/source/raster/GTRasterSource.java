/*
 * RasterSource over a GeoTools GridCoverage2D. Metadata comes straight from the coverage, and
 * bands are numbered in the order of its sample dimension names. Samples are read from a raster
 * copied on first use, and a sample equal to one of its band's no-data values is returned as NaN.
 */
package org.welnoren.geotools.model2.source.raster;

import java.awt.image.Raster;
import java.util.ArrayList;
import java.util.List;

import org.geotools.coverage.grid.GridCoverage2D;
import org.locationtech.jts.geom.Envelope;
import org.welnoren.geotools.GridCoverageUtils;
import org.welnoren.geotools.referencing.CoordinateSystemUtils;
import org.welnoren.model2.coordinate_system.CoordinateSystem;
import org.welnoren.model2.source.raster.RasterSource;
import org.welnoren.model2.source.raster.band.Band;

/**
 * A model2 raster source over a GeoTools coverage; no-data values read as NaN.
 */
public class GTRasterSource implements RasterSource {

	private final GridCoverage2D gridCoverage2D;
	/**
	 * data and noData are loaded together on the first getSample call and reused after that.
	 */
	private Raster data;
	private double[][] noData;

	public GTRasterSource(GridCoverage2D gridCoverage2D) {
		this.gridCoverage2D = gridCoverage2D;
	}

	public GridCoverage2D getGridCoverage2D() {
		return gridCoverage2D;
	}

	@Override
	public String getName() {
		return gridCoverage2D.getName();
	}

	@Override
	public CoordinateSystem getCoordinateSystem() {
		return CoordinateSystemUtils.getCoordinateSystem(gridCoverage2D.getCoordinateReferenceSystem());
	}

	@Override
	public List<Band> getBands() {
		List<Band> bands = new ArrayList<Band>();
		List<String> names = GridCoverageUtils.getSampleDimensionNames(gridCoverage2D);
		for (int i = 0; i < names.size(); i++) {
			bands.add(new Band(i, names.get(i)));
		}
		return bands;
	}

	@Override
	public int getWidth() {
		return gridCoverage2D.getRenderedImage().getWidth();
	}

	@Override
	public int getHeight() {
		return gridCoverage2D.getRenderedImage().getHeight();
	}

	@Override
	public Envelope getEnvelope() {
		return gridCoverage2D.getEnvelope2D();
	}

	@Override
	public synchronized double getSample(int x, int y, int band) {
		if (data == null) {
			// getData copies the whole rendered image into one Raster, held for all later reads.
			data = gridCoverage2D.getRenderedImage().getData();
			noData = new double[gridCoverage2D.getNumSampleDimensions()][];
			for (int i = 0; i < noData.length; i++) {
				noData[i] = gridCoverage2D.getSampleDimension(i).getNoDataValues();
			}
		}
		// x and y are offsets from the raster's origin, which need not be 0,0; e.g. with minX 100,
		// x 3 reads column 103.
		double sample = data.getSampleDouble(data.getMinX() + x, data.getMinY() + y, band);
		if (noData[band] != null) {
			for (double value : noData[band]) {
				// Exact equality is used, so a NaN no-data value never matches, since NaN equals
				// nothing.
				if (value == sample) {
					return Double.NaN;
				}
			}
		}
		return sample;
	}

	@Override
	public String toString() {
		return getName();
	}
}
