// Stand-in for GeoTools' org.geotools.gce.geotiff.GeoTiffReader: reads a GeoTIFF with the JDK's TIFF
// ImageIO plugin and georeferences it from the ModelPixelScale/ModelTiepoint (or
// ModelTransformation) tags and the GeoKeys (EPSG code of a projected or geographic CRS; raster
// type area or point). The GDAL_NODATA value, and NaN, are no-data.
package org.geotools.gce.geotiff;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteOrder;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.plugins.tiff.TIFFDirectory;
import javax.imageio.plugins.tiff.TIFFField;
import javax.imageio.stream.ImageInputStream;

import org.geotools.coverage.Category;
import org.geotools.coverage.CoverageFactoryFinder;
import org.geotools.coverage.GridSampleDimension;
import org.geotools.coverage.grid.GridCoverage2D;
import org.geotools.geometry.jts.ReferencedEnvelope;
import org.geotools.referencing.CRS;
import org.geotools.referencing.crs.DefaultGeographicCRS;
import org.geotools.referencing.crs.DefaultProjectedCRS;
import org.geotools.util.NumberRange;
import org.opengis.referencing.FactoryException;
import org.opengis.referencing.crs.CoordinateReferenceSystem;

public class GeoTiffReader {

	static final int PIXEL_SCALE = 33550, TIEPOINT = 33922, TRANSFORMATION = 34264, GEO_KEYS = 34735,
			GDAL_NODATA = 42113;
	static final int MODEL_TYPE = 1024, RASTER_TYPE = 1025, GEOGRAPHIC_TYPE = 2048, PROJECTED_TYPE = 3072;

	private final File file;
	private CoordinateReferenceSystem crs;

	public GeoTiffReader(Object input) throws IOException {
		// Any input other than a File is read as a path string, so a URL or stream, which
		// GeoTools' reader accepts, fails the file check here.
		this.file = input instanceof File ? (File) input : new File(input.toString());
		if (!file.isFile()) {
			throw new IOException("No such file: " + file);
		}
	}

	public CoordinateReferenceSystem getCoordinateReferenceSystem() {
		// Null until read has run, whereas GeoTools' reader parses the CRS when it is built.
		return crs;
	}

	public GridCoverage2D read(Object parameters) throws IOException {
		// The parameters are ignored and the whole first image is read at full size, where
		// GeoTools' reader honours a requested grid geometry and overviews.
		Iterator<ImageReader> readers = ImageIO.getImageReadersByFormatName("tiff");
		ImageReader reader = readers.next();
		BufferedImage image;
		TIFFDirectory dir;
		try (ImageInputStream in = ImageIO.createImageInputStream(file)) {
			reader.setInput(in);
			image = reader.read(0);
			dir = TIFFDirectory.createFromMetadata(reader.getImageMetadata(0));
		} finally {
			reader.dispose();
		}
		int[] keys = geoKeys(dir.getTIFFField(GEO_KEYS));
		crs = crs(keys);
		int w = image.getWidth();
		int h = image.getHeight();
		double minX, maxY, dx, dy;
		TIFFField scale = dir.getTIFFField(PIXEL_SCALE);
		TIFFField tiepoint = dir.getTIFFField(TIEPOINT);
		TIFFField transformation = dir.getTIFFField(TRANSFORMATION);
		if (scale != null && tiepoint != null) {
			dx = scale.getAsDouble(0);
			dy = scale.getAsDouble(1);
			minX = tiepoint.getAsDouble(3) - tiepoint.getAsDouble(0) * dx;
			maxY = tiepoint.getAsDouble(4) + tiepoint.getAsDouble(1) * dy;
		} else if (transformation != null) {
			dx = transformation.getAsDouble(0);
			dy = -transformation.getAsDouble(5);
			minX = transformation.getAsDouble(3);
			maxY = transformation.getAsDouble(7);
		} else {
			dx = dy = 1;
			minX = 0;
			maxY = h;
		}
		if (value(keys, RASTER_TYPE) == 2) { // pixel is point: the tie point is a cell centre
			minX -= dx / 2;
			maxY += dy / 2;
		}
		ReferencedEnvelope envelope = new ReferencedEnvelope(minX, minX + w * dx, maxY - h * dy, maxY, crs);
		String name = file.getName().replaceFirst("\\.[^.]*$", "");
		int bands = image.getSampleModel().getNumBands();
		Double noData = noData(file);
		GridSampleDimension[] dims = new GridSampleDimension[bands];
		for (int i = 0; i < bands; i++) {
			String description = bands == 1 ? name : "band " + (i + 1);
			dims[i] = noData == null ? new GridSampleDimension(description)
					: new GridSampleDimension(description, new Category[] { new Category("No data", null,
							NumberRange.create(noData, noData)) }, null);
		}
		return CoverageFactoryFinder.getGridCoverageFactory(null).create(name, image, envelope, dims);
	}

	private static int[] geoKeys(TIFFField field) {
		if (field == null) {
			return new int[0];
		}
		int[] keys = new int[field.getCount()];
		for (int i = 0; i < keys.length; i++) {
			keys[i] = field.getAsInt(i);
		}
		return keys;
	}

	/** The value of a key stored in the directory itself, or -1. */
	private static int value(int[] keys, int key) {
		for (int i = 4; i + 3 < keys.length; i += 4) {
			if (keys[i] == key && keys[i + 1] == 0) {
				return keys[i + 3];
			}
		}
		return -1;
	}

	private static CoordinateReferenceSystem crs(int[] keys) {
		int projected = value(keys, PROJECTED_TYPE);
		int code = projected > 0 && projected != 32767 ? projected : value(keys, GEOGRAPHIC_TYPE);
		if (code <= 0 || code == 32767) {
			return null;
		}
		try {
			return CRS.decode("EPSG:" + code);
		} catch (FactoryException e) {
			return code == projected ? new DefaultProjectedCRS("EPSG:" + code, code, null)
					: new DefaultGeographicCRS("EPSG:" + code, code, null);
		}
	}

	/** The GDAL_NODATA tag, read from the first IFD (the JDK plugin drops tags it does not know). */
	private static Double noData(File file) throws IOException {
		try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
			java.nio.ByteBuffer b = raf.getChannel().map(java.nio.channels.FileChannel.MapMode.READ_ONLY, 0, raf.length());
			b.order(b.get(0) == 'I' ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
			if (b.getShort(2) != 42) {
				return null; // BigTIFF: not read
			}
			int ifd = b.getInt(4);
			int n = b.getShort(ifd) & 0xFFFF;
			for (int i = 0; i < n; i++) {
				int entry = ifd + 2 + 12 * i;
				if ((b.getShort(entry) & 0xFFFF) == GDAL_NODATA) {
					int count = b.getInt(entry + 4);
					int offset = count <= 4 ? entry + 8 : b.getInt(entry + 8);
					byte[] text = new byte[count];
					b.get(offset, text);
					String value = new String(text, "US-ASCII").replace("\0", "").trim();
					return value.equalsIgnoreCase("nan") ? Double.NaN : Double.valueOf(value);
				}
			}
		} catch (RuntimeException e) {
			return null;
		}
		return null;
	}

	public void dispose() {
	}
}
