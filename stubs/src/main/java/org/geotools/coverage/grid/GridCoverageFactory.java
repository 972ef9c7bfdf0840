// Stand-in for GeoTools' org.geotools.coverage.grid.GridCoverageFactory.
package org.geotools.coverage.grid;

import java.awt.image.RenderedImage;
import java.awt.image.WritableRaster;

import org.geotools.coverage.GridSampleDimension;
import org.geotools.geometry.jts.ReferencedEnvelope;
import org.opengis.geometry.Envelope;

public class GridCoverageFactory {

	public GridCoverage2D create(CharSequence name, WritableRaster raster, Envelope envelope) {
		return create(name, raster, envelope, null);
	}

	public GridCoverage2D create(CharSequence name, WritableRaster raster, Envelope envelope,
			GridSampleDimension[] bands) {
		return create(name, new RasterImage(raster), envelope, bands);
	}

	public GridCoverage2D create(CharSequence name, RenderedImage image, Envelope envelope) {
		return create(name, image, envelope, null);
	}

	/** Without sample dimensions, a single band is described by the coverage name, others as "band n". */
	public GridCoverage2D create(CharSequence name, RenderedImage image, Envelope envelope,
			GridSampleDimension[] bands) {
		if (bands == null) {
			int n = image.getSampleModel().getNumBands();
			bands = new GridSampleDimension[n];
			for (int i = 0; i < n; i++) {
				bands[i] = new GridSampleDimension(n == 1 ? name : "band " + (i + 1));
			}
		}
		return new GridCoverage2D(name, image, ReferencedEnvelope.reference(envelope), bands);
	}
}
