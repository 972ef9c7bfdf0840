// Stand-in for GeoTools' org.geotools.gce.geotiff.GeoTiffWriter: writes a coverage as a GeoTIFF of
// 64-bit floats (NaN for no-data, told by the GDAL_NODATA tag) with the JDK's TIFF ImageIO plugin,
// georeferenced by ModelPixelScale, ModelTiepoint and GeoKeys (the CRS's EPSG code when known).
package org.geotools.gce.geotiff;

import java.awt.Transparency;
import java.awt.color.ColorSpace;
import java.awt.image.BandedSampleModel;
import java.awt.image.BufferedImage;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.io.File;
import java.io.IOException;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.plugins.tiff.TIFFDirectory;
import javax.imageio.plugins.tiff.TIFFField;
import javax.imageio.plugins.tiff.TIFFTag;
import javax.imageio.stream.ImageOutputStream;

import org.geotools.coverage.grid.GridCoverage2D;
import org.geotools.geometry.jts.ReferencedEnvelope;
import org.geotools.referencing.CRS;
import org.opengis.referencing.crs.CoordinateReferenceSystem;
import org.opengis.referencing.crs.GeographicCRS;

public class GeoTiffWriter {

	private final File file;

	public GeoTiffWriter(Object destination) {
		// Only a File or a path string is handled, where GeoTools' writer also takes streams.
		this.file = destination instanceof File ? (File) destination : new File(destination.toString());
	}

	/** A colour space of n components, so that any number of bands can be written. */
	private static final class BandsColorSpace extends ColorSpace {
		BandsColorSpace(int n) {
			super(ColorSpace.TYPE_2CLR + n - 2, n);
		}

		public float[] toRGB(float[] v) { return new float[] { v[0], v[0], v[0] }; }
		public float[] fromRGB(float[] v) { return new float[getNumComponents()]; }
		public float[] toCIEXYZ(float[] v) { return new float[3]; }
		public float[] fromCIEXYZ(float[] v) { return new float[getNumComponents()]; }
	}

	private static TIFFField field(String name, int number, int type, int count, Object data) {
		return new TIFFField(new TIFFTag(name, number, 1 << type), type, count, data);
	}

	public void write(GridCoverage2D coverage, Object parameters) throws IOException {
		// The parameters, such as compression settings in GeoTools, are ignored.
		Raster data = coverage.getRenderedImage().getData();
		int w = data.getWidth();
		int h = data.getHeight();
		int bands = data.getNumBands();
		// Every band becomes 64-bit floats, where GeoTools' writer keeps the coverage's own sample
		// type.
		WritableRaster raster = Raster.createWritableRaster(new BandedSampleModel(DataBuffer.TYPE_DOUBLE, w, h, bands),
				null);
		for (int b = 0; b < bands; b++) {
			double[] noData = coverage.getSampleDimension(b).getNoDataValues();
			double[] samples = data.getSamples(data.getMinX(), data.getMinY(), w, h, b, (double[]) null);
			for (int i = 0; noData != null && i < samples.length; i++) {
				for (double n : noData) {
					samples[i] = samples[i] == n ? Double.NaN : samples[i];
				}
			}
			raster.setSamples(0, 0, w, h, b, samples);
		}
		ColorSpace cs = bands == 1 ? ColorSpace.getInstance(ColorSpace.CS_GRAY) : new BandsColorSpace(bands);
		BufferedImage image = new BufferedImage(
				new ComponentColorModel(cs, false, false, Transparency.OPAQUE, DataBuffer.TYPE_DOUBLE), raster, false, null);

		ImageWriter writer = ImageIO.getImageWritersByFormatName("tiff").next();
		ImageWriteParam param = writer.getDefaultWriteParam();
		TIFFDirectory dir = TIFFDirectory.createFromMetadata(
				writer.getDefaultImageMetadata(new ImageTypeSpecifier(image), param));
		ReferencedEnvelope env = coverage.getEnvelope2D();
		dir.addTIFFField(field("ModelPixelScale", GeoTiffReader.PIXEL_SCALE, TIFFTag.TIFF_DOUBLE, 3,
				new double[] { env.getWidth() / w, env.getHeight() / h, 0 }));
		dir.addTIFFField(field("ModelTiepoint", GeoTiffReader.TIEPOINT, TIFFTag.TIFF_DOUBLE, 6,
				new double[] { 0, 0, 0, env.getMinX(), env.getMaxY(), 0 }));
		CoordinateReferenceSystem crs = coverage.getCoordinateReferenceSystem();
		// Without an EPSG code only the raster type key is written, so the CRS is lost, whereas
		// GeoTools' writer encodes a user-defined CRS in GeoKeys.
		Integer code = crs == null ? null : CRS.lookupEpsgCode(crs, false);
		char[] keys = code == null
				? new char[] { 1, 1, 0, 1, GeoTiffReader.RASTER_TYPE, 0, 1, 1 }
				: new char[] { 1, 1, 0, 3, GeoTiffReader.MODEL_TYPE, 0, 1, (char) (crs instanceof GeographicCRS ? 2 : 1),
						GeoTiffReader.RASTER_TYPE, 0, 1, 1,
						(char) (crs instanceof GeographicCRS ? GeoTiffReader.GEOGRAPHIC_TYPE : GeoTiffReader.PROJECTED_TYPE),
						0, 1, (char) code.intValue() };
		dir.addTIFFField(field("GeoKeyDirectory", GeoTiffReader.GEO_KEYS, TIFFTag.TIFF_SHORT, keys.length, keys));
		dir.addTIFFField(field("GDAL_NODATA", GeoTiffReader.GDAL_NODATA, TIFFTag.TIFF_ASCII, 1, new String[] { "nan" }));
		file.delete();
		try (ImageOutputStream out = ImageIO.createImageOutputStream(file)) {
			writer.setOutput(out);
			writer.write(null, new IIOImage(image, null, dir.getAsMetadata()), param);
		} finally {
			writer.dispose();
		}
	}

	public void dispose() {
	}
}
