/*
 * Styles a coverage layer by scanning the chosen band on each application to find its value range,
 * then sets a two-entry colour map on a raster symbolizer for that band. As the scan is repeated
 * per call, the range follows the coverage currently in the layer.
 */
package org.welnoren.geotools.model.style;

import java.awt.Color;
import java.awt.image.Raster;

import org.apache.commons.lang3.ArrayUtils;
import org.geotools.coverage.grid.GridCoverage2D;
import org.geotools.map.GridCoverageLayer;
import org.geotools.styling.ColorMap;
import org.geotools.styling.ColorMapEntry;
import org.geotools.styling.FeatureTypeStyle;
import org.geotools.styling.RasterSymbolizer;
import org.geotools.styling.Rule;
import org.geotools.styling.Style;
import org.welnoren.geotools.model.RasterStylable;

/**
 * Draws its band in grays, from black at the band's minimum to white at its maximum (NaN and
 * no-data left out).
 */
@SuppressWarnings("serial")
public class GrayscaleRasterStyle extends org.welnoren.model.style.GrayscaleRasterStyle implements RasterStylable {

	@Override
	public void applyToLayer(GridCoverageLayer layer) {
		GridCoverage2D coverage = layer.getCoverage();
		Raster data = coverage.getRenderedImage().getData();
		// The band's no-data values come from the coverage's sample dimension and are matched
		// exactly.
		double[] noData = coverage.getSampleDimension(getBand()).getNoDataValues();
		// If every sample is NaN or no-data, the bounds stay at positive and negative infinity.
		double minimum = Double.POSITIVE_INFINITY;
		double maximum = Double.NEGATIVE_INFINITY;
		for (double v : data.getSamples(data.getMinX(), data.getMinY(), data.getWidth(), data.getHeight(), getBand(),
				(double[]) null)) {
			if (!Double.isNaN(v) && !ArrayUtils.contains(noData, v)) {
				minimum = Math.min(minimum, v);
				maximum = Math.max(maximum, v);
			}
		}
		ColorMap colorMap = new ColorMap();
		// Values between the two entries are interpolated, e.g. a range of 0 to 200 draws 100 as
		// mid grey.
		colorMap.addColorMapEntry(new ColorMapEntry(minimum, Color.BLACK, 1, null));
		colorMap.addColorMapEntry(new ColorMapEntry(maximum, Color.WHITE, 1, null));
		RasterSymbolizer symbolizer = new RasterSymbolizer();
		symbolizer.setBand(getBand());
		symbolizer.setColorMap(colorMap);
		layer.setStyle(new Style(new FeatureTypeStyle(new Rule(null, symbolizer))));
	}
}
