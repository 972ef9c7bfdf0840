/*
 * Bridges model2 raster sources to GeoTools coverages. getGridCoverage2D returns the coverage that
 * a GeoTools-backed source already holds. For any other source it copies every sample into a
 * banded raster of doubles and gives each band a sample dimension with a NaN no-data category. It
 * then builds the coverage over the source's envelope in its coordinate reference system.
 * getSampleDimensionNames reads the band names back from the sample dimension descriptions.
 */
package org.welnoren.geotools;

import java.awt.image.DataBuffer;
import java.awt.image.WritableRaster;
import java.util.ArrayList;
import java.util.List;

import javax.media.jai.RasterFactory;

import org.geotools.coverage.Category;
import org.geotools.coverage.CoverageFactoryFinder;
import org.geotools.coverage.GridSampleDimension;
import org.geotools.coverage.grid.GridCoverage2D;
import org.geotools.geometry.jts.ReferencedEnvelope;
import org.welnoren.geotools.coverage.category.NoDataCategoryUtils;
import org.welnoren.geotools.model2.source.raster.GTRasterSource;
import org.welnoren.geotools.referencing.CoordinateSystemUtils;
import org.welnoren.model2.source.raster.RasterSource;
import org.welnoren.model2.source.raster.band.Band;

/**
 * Coverages of model2 raster sources, and the band names of coverages.
 */
public class GridCoverageUtils {

	private GridCoverageUtils() {
	}

	public static List<String> getSampleDimensionNames(GridCoverage2D gridCoverage2D) {
		List<String> names = new ArrayList<String>();
		// One name per sample dimension, in band order.
		for (int i = 0; i < gridCoverage2D.getNumSampleDimensions(); i++) {
			names.add(gridCoverage2D.getSampleDimension(i).getDescription());
		}
		return names;
	}

	/**
	 * The coverage behind a GeoTools-backed source, else a coverage of doubles copied from the
	 * source (NaN as no-data); null for a missing or empty source.
	 */
	public static GridCoverage2D getGridCoverage2D(RasterSource rasterSource) {
		// instanceof is false for null, so a null source passes on to the check below and returns
		// null there.
		if (rasterSource instanceof GTRasterSource) {
			return ((GTRasterSource) rasterSource).getGridCoverage2D();
		}
		// A coverage needs a positive size, a non-empty envelope and at least one band; otherwise
		// null is returned.
		if (rasterSource == null || rasterSource.getWidth() <= 0 || rasterSource.getHeight() <= 0
				|| rasterSource.getEnvelope() == null || rasterSource.getEnvelope().isNull()
				|| rasterSource.getBands().isEmpty()) {
			return null;
		}
		int width = rasterSource.getWidth();
		int height = rasterSource.getHeight();
		List<Band> bands = rasterSource.getBands();
		// One bank of doubles per band: 3 bands of 100 by 50 cells hold 15000 samples. The null
		// location puts the raster's origin at 0,0.
		WritableRaster raster = RasterFactory.createBandedRaster(DataBuffer.TYPE_DOUBLE, width, height, bands.size(),
				null);
		GridSampleDimension[] dimensions = new GridSampleDimension[bands.size()];
		// Each band index serves as both the raster band and the array slot. Indices must
		// therefore run from 0 to the band count minus one without repeats, or a slot stays null
		// or the index falls out of range.
		for (Band band : bands) {
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					// Samples are copied one cell at a time, width times height calls per band.
					raster.setSample(x, y, band.getIndex(), rasterSource.getSample(x, y, band.getIndex()));
				}
			}
			dimensions[band.getIndex()] = new GridSampleDimension(band.getName(),
					new Category[] { NoDataCategoryUtils.getNoDataCategory(Double.NaN) }, null);
		}
		// The envelope gets the CRS of the source's coordinate system, which places the coverage
		// on the map.
		ReferencedEnvelope envelope = new ReferencedEnvelope(rasterSource.getEnvelope(),
				CoordinateSystemUtils.getCRS(rasterSource.getCoordinateSystem()));
		// Null hints take the default factory, and an unnamed source gets "raster".
		return CoverageFactoryFinder.getGridCoverageFactory(null).create(
				rasterSource.getName() != null ? rasterSource.getName() : "raster", raster, envelope, dimensions);
	}
}
