// Stand-in for GeoTools' org.geotools.renderer.lite.gridcoverage2d.GridCoverageRenderer: paints a
// coverage band through a RasterSymbolizer's colour map (a grey ramp over the valid values without
// one; an image with its own colours as it is). NaN and no-data values stay transparent.
package org.geotools.renderer.lite.gridcoverage2d;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.awt.image.RenderedImage;

import org.geotools.coverage.grid.GridCoverage2D;
import org.geotools.styling.ColorMap;
import org.geotools.styling.RasterSymbolizer;

public class GridCoverageRenderer {

	private final AffineTransform worldToScreen;
	private final RenderingHints hints;

	/**
	 * This stub takes only the world-to-screen transform and draws the coverage in its own CRS,
	 * unlike GeoTools, whose renderer also takes the target CRS, envelope and screen size and
	 * reprojects the coverage.
	 */
	public GridCoverageRenderer(AffineTransform worldToScreen, RenderingHints hints) {
		this.worldToScreen = worldToScreen;
		this.hints = hints;
	}

	public void paint(Graphics2D graphics, GridCoverage2D coverage, RasterSymbolizer symbolizer) {
		RenderedImage source = coverage.getRenderedImage();
		RenderedImage image = source instanceof BufferedImage && source.getSampleModel().getNumBands() >= 3
				&& (symbolizer == null || symbolizer.getColorMap() == null) ? source : colorize(coverage, symbolizer);
		AffineTransform at = new AffineTransform(worldToScreen);
		at.concatenate(coverage.getGridGeometry().getGridToCRS2D());
		at.translate(source.getMinX(), source.getMinY());
		Graphics2D g = (Graphics2D) graphics.create();
		try {
			if (hints != null) {
				g.addRenderingHints(hints);
			}
			g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
			if (symbolizer != null && symbolizer.getOpacity() < 1) {
				Composite c = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) symbolizer.getOpacity());
				g.setComposite(c);
			}
			g.drawRenderedImage(image, at);
		} finally {
			g.dispose();
		}
	}

	private static BufferedImage colorize(GridCoverage2D coverage, RasterSymbolizer symbolizer) {
		int band = symbolizer == null ? 0 : Math.min(symbolizer.getBand(), coverage.getNumSampleDimensions() - 1);
		Raster data = coverage.getRenderedImage().getData();
		int w = data.getWidth();
		int h = data.getHeight();
		double[] values = data.getSamples(data.getMinX(), data.getMinY(), w, h, band, (double[]) null);
		double[] noData = coverage.getSampleDimension(band).getNoDataValues();
		ColorMap colorMap = symbolizer == null ? null : symbolizer.getColorMap();
		double min = Double.POSITIVE_INFINITY;
		double max = Double.NEGATIVE_INFINITY;
		for (int i = 0; i < values.length; i++) {
			if (isNoData(values[i], noData)) {
				values[i] = Double.NaN;
			} else {
				min = Math.min(min, values[i]);
				max = Math.max(max, values[i]);
			}
		}
		BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		for (int i = 0; i < values.length; i++) {
			double v = values[i];
			Color c;
			if (colorMap != null) {
				c = colorMap.getColor(v);
			} else if (Double.isNaN(v)) {
				c = null;
			} else {
				int grey = max > min ? (int) Math.round(255 * (v - min) / (max - min)) : 128;
				c = new Color(grey, grey, grey);
			}
			if (c != null) {
				image.setRGB(i % w, i / w, c.getRGB());
			}
		}
		return image;
	}

	private static boolean isNoData(double v, double[] noData) {
		if (Double.isNaN(v)) {
			return true;
		}
		if (noData != null) {
			for (double n : noData) {
				if (n == v) {
					return true;
				}
			}
		}
		return false;
	}
}
