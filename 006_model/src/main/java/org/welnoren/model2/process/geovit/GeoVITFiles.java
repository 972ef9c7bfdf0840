package org.welnoren.model2.process.geovit;

import com.google.common.base.Splitter;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.locationtech.jts.geom.Coordinate;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.coordinate_system.CoordinateSystem;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.feature.source.DefaultFeatureSource;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.empty.EmptyFeatureSource;
import org.welnoren.model2.geometry.GeometryUtils;
import org.welnoren.model2.geometry.point.Point;

/**
 * Reads the canopy and yield data files: text files with a header line naming the columns,
 * separated by commas, semicolons or tabs, one record a line. Canopy files hold the columns
 * x, y, ndvi and speed (mph); yield files x, y, yield and time (s). Coordinates are in the unit of
 * the plot border. Column names are matched without case; other columns are ignored.
 */
public final class GeoVITFiles {

	public static final String[] CANOPY_COLUMNS = { "x", "y", "ndvi", "speed" };
	public static final String[] YIELD_COLUMNS = { "x", "y", "yield", "time" };

	/**
	 * @return the columns in the order asked, each with one value a record
	 */
	public static double[][] read(File file, String... columns) throws IOException {
		List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
		if (lines.isEmpty()) {
			throw new IOException(String.format("'%s' is empty", file));
		}
		char separator = separator(lines.get(0));
		List<String> header = Splitter.on(separator).trimResults().splitToList(lines.get(0));
		Map<String, Integer> headerIndex = new HashMap<>();
		for (int i = 0; i < header.size(); i++) {
			headerIndex.put(header.get(i).replace("\"", "").toLowerCase(Locale.ROOT), i);
		}
		int[] indexes = new int[columns.length];
		for (int c = 0; c < columns.length; c++) {
			Integer index = headerIndex.get(columns[c]);
			if (index == null) {
				throw new IOException(String.format("'%s' has no column '%s' (header: %s)", file, columns[c], header));
			}
			indexes[c] = index;
		}
		List<double[]> records = new ArrayList<>();
		for (int l = 1; l < lines.size(); l++) {
			if (lines.get(l).trim().isEmpty()) {
				continue;
			}
			List<String> fields = Splitter.on(separator).trimResults().splitToList(lines.get(l));
			double[] record = new double[columns.length];
			for (int c = 0; c < columns.length; c++) {
				try {
					record[c] = Double.parseDouble(fields.get(indexes[c]).replace("\"", ""));
				} catch (RuntimeException e) {
					throw new IOException(String.format("'%s' line %d: no number in column '%s'", file, l + 1,
							columns[c]), e);
				}
			}
			records.add(record);
		}
		double[][] values = new double[columns.length][records.size()];
		for (int r = 0; r < records.size(); r++) {
			for (int c = 0; c < columns.length; c++) {
				values[c][r] = records.get(r)[c];
			}
		}
		return values;
	}

	/**
	 * Points at (x, y) carrying the other columns; an empty source without data.
	 */
	public static FeatureSource toFeatureSource(String name, double[][] data, String[] columns,
			CoordinateSystem coordinateSystem) {
		if (data == null) {
			return new EmptyFeatureSource(name, Point.class, coordinateSystem);
		}
		List<Attribute> attributes = new ArrayList<>();
		for (int c = 2; c < columns.length; c++) {
			attributes.add(new Attribute(columns[c], Double.class));
		}
		List<Feature> features = new ArrayList<>();
		for (int r = 0; r < data[0].length; r++) {
			List<Object> values = new ArrayList<>();
			for (int c = 2; c < columns.length; c++) {
				values.add(data[c][r]);
			}
			features.add(new Feature(GeometryUtils.GEOMETRY_FACTORY.createPoint(new Coordinate(data[0][r],
					data[1][r])), values));
		}
		return new DefaultFeatureSource(name, new Attribute(Attribute.GEOMETRY_NAME, Point.class), attributes,
				features, coordinateSystem);
	}

	private static char separator(String header) {
		if (header.indexOf('\t') >= 0) {
			return '\t';
		}
		return header.indexOf(';') >= 0 ? ';' : ',';
	}
}
