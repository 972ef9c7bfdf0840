package org.welnoren.model2.process.geovit.sampling;

import java.awt.image.Raster;
import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.plugins.tiff.TIFFDirectory;
import javax.imageio.plugins.tiff.TIFFField;
import javax.imageio.stream.ImageInputStream;

import org.locationtech.jts.geom.Envelope;
import org.welnoren.model2.coordinate_system.epsg.EpsgCoordinateSystem;
import org.welnoren.model2.source.raster.DefaultRasterSource;
import org.welnoren.model2.source.raster.RasterSource;

/**
 * Reads the first band of a GeoTIFF file: the grid from the TIFF image, its place from the
 * ModelPixelScale and ModelTiepoint tags, the no data value from the GDAL_NODATA tag and the
 * coordinate system from the projected or geographic EPSG GeoKey.
 */
final class GeoTiffReader {

	private static final int MODEL_PIXEL_SCALE = 33550;
	private static final int MODEL_TIEPOINT = 33922;
	private static final int GEO_KEY_DIRECTORY = 34735;
	private static final int GDAL_NODATA = 42113;
	private static final int GEOGRAPHIC_TYPE = 2048;
	private static final int PROJECTED_CS_TYPE = 3072;

	private GeoTiffReader() {
	}

	static RasterSource read(File file) throws IOException {
		try (ImageInputStream input = ImageIO.createImageInputStream(file)) {
			Iterator<ImageReader> readers = ImageIO.getImageReaders(input);
			if (input == null || !readers.hasNext()) {
				throw new IOException(String.format("'%s' is not a GeoTIFF file", file));
			}
			ImageReader reader = readers.next();
			reader.setInput(input);
			Raster raster = reader.readRaster(0, null);
			TIFFDirectory directory = TIFFDirectory.createFromMetadata(reader.getImageMetadata(0));
			TIFFField scale = directory.getTIFFField(MODEL_PIXEL_SCALE);
			TIFFField tiepoint = directory.getTIFFField(MODEL_TIEPOINT);
			if (scale == null || tiepoint == null) {
				throw new IOException(String.format("'%s' has no georeferencing", file));
			}
			int width = raster.getWidth();
			int height = raster.getHeight();
			double minX = tiepoint.getAsDouble(3) - tiepoint.getAsDouble(0) * scale.getAsDouble(0);
			double maxY = tiepoint.getAsDouble(4) + tiepoint.getAsDouble(1) * scale.getAsDouble(1);
			Envelope envelope = new Envelope(minX, minX + width * scale.getAsDouble(0),
					maxY - height * scale.getAsDouble(1), maxY);
			TIFFField noData = directory.getTIFFField(GDAL_NODATA);
			double noDataValue = noData == null ? Double.NaN : Double.parseDouble(noData.getAsString(0).trim());
			double[] samples = new double[width * height];
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					double sample = raster.getSampleDouble(x, y, 0);
					samples[y * width + x] = sample == noDataValue ? Double.NaN : sample;
				}
			}
			String name = file.getName().replaceFirst("\\.[^.]*$", "");
			return new DefaultRasterSource(name, getCoordinateSystem(directory.getTIFFField(GEO_KEY_DIRECTORY)),
					envelope, width, height, Collections.singletonList(name), new double[][] { samples });
		}
	}

	private static EpsgCoordinateSystem getCoordinateSystem(TIFFField geoKeys) {
		for (int k = 4; geoKeys != null && k + 3 < geoKeys.getCount(); k += 4) {
			int key = geoKeys.getAsInt(k);
			if ((key == PROJECTED_CS_TYPE || key == GEOGRAPHIC_TYPE) && geoKeys.getAsInt(k + 1) == 0
					&& geoKeys.getAsInt(k + 3) < 32767) {
				return new EpsgCoordinateSystem(geoKeys.getAsInt(k + 3));
			}
		}
		return null;
	}
}
