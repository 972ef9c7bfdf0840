package org.welnoren.geotools.model2.source.raster.geotiff;

import java.io.File;
import java.io.IOException;

import org.geotools.gce.geotiff.GeoTiffReader;
import org.welnoren.geotools.model2.source.raster.GTRasterSource;

/**
 * The raster of a GeoTIFF file, named after the file.
 */
public class GTGeoTiffSource extends GTRasterSource {

	private final File file;

	public GTGeoTiffSource(File file) throws IOException {
		super(new GeoTiffReader(file).read(null));
		this.file = file;
	}

	public File getFile() {
		return file;
	}
}
