/*
 * Exports a raster source by getting its GridCoverage2D and writing it to the given file with a
 * GeoTiffWriter.
 */
package org.welnoren.geotools.model2.export.source.raster.geotiff;

import java.io.File;
import java.io.IOException;

import org.geotools.coverage.grid.GridCoverage2D;
import org.geotools.gce.geotiff.GeoTiffWriter;
import org.springframework.context.annotation.Profile;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.util.io.FileExporter;
import org.welnoren.geotools.GridCoverageUtils;
import org.welnoren.model2.source.raster.RasterSource;

/**
 * Writes a raster source as a GeoTIFF.
 */
@Component("geotiffExporter")
@Scope("prototype")
@Profile("geotools")
public class GeoTiffExporter implements FileExporter {

	private final RasterSource rasterSource;

	public GeoTiffExporter(RasterSource rasterSource) {
		this.rasterSource = rasterSource;
	}

	@Override
	public void exportTo(File file) throws Exception {
		GridCoverage2D coverage = GridCoverageUtils.getGridCoverage2D(rasterSource);
		// A source without a coverage fails with an IOException before any writer is opened.
		if (coverage == null) {
			throw new IOException("No raster data in " + rasterSource);
		}
		GeoTiffWriter writer = new GeoTiffWriter(file);
		try {
			// No write parameters are passed, so the writer's defaults apply.
			writer.write(coverage, null);
		} finally {
			// dispose runs in finally, so the writer is released even after a failed write.
			writer.dispose();
		}
	}
}
