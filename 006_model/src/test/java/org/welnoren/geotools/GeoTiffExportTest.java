/*
 * Writes a one-band raster to GeoTIFF and reads it back, checking the size, envelope, EPSG code,
 * samples and a NaN no-data cell.
 */
package org.welnoren.geotools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.locationtech.jts.geom.Envelope;
import org.welnoren.geotools.model2.export.source.raster.geotiff.GeoTiffExporter;
import org.welnoren.geotools.model2.source.raster.geotiff.GTGeoTiffSource;
import org.welnoren.model2.coordinate_system.epsg.EpsgCoordinateSystem;
import org.welnoren.model2.source.raster.DefaultRasterSource;

class GeoTiffExportTest {

	@TempDir
	Path dir;

	@Test
	void exportedGeoTiffReadsBackWithSamplesNoDataEnvelopeAndCoordinateSystem() throws Exception {
		// 30 by 20 units over 3 by 2 cells gives 10-unit cells. Samples are row-major, so index 1
		// is column 1 row 0 (2.25), index 2 is column 2 row 0 (NaN) and index 5 is column 2 row 1
		// (6.125).
		DefaultRasterSource source = new DefaultRasterSource("yield", new EpsgCoordinateSystem(2154),
				new Envelope(650000, 650030, 6860000, 6860020), 3, 2, List.of("yield"),
				new double[][] { { 1.5, 2.25, Double.NaN, 4, 5, 6.125 } });
		File file = dir.resolve("yield.tif").toFile();

		new GeoTiffExporter(source).exportTo(file);
		GTGeoTiffSource read = new GTGeoTiffSource(file);

		assertEquals(3, read.getWidth());
		assertEquals(2, read.getHeight());
		// The read envelope is compared as a JTS Envelope built from it.
		assertEquals(new Envelope(650000, 650030, 6860000, 6860020), new Envelope(read.getEnvelope()));
		assertEquals(new EpsgCoordinateSystem(2154), read.getCoordinateSystem());
		assertEquals(2.25, read.getSample(1, 0, 0));
		assertTrue(Double.isNaN(read.getSample(2, 0, 0)));
		assertEquals(6.125, read.getSample(2, 1, 0));
	}
}
