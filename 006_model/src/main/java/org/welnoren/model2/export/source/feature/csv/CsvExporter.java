/*
 * Writes a feature source to a CSV file: a header line of geometry columns and data attribute
 * names, then one line per feature with its geometry cells followed by its values in attribute
 * order. toCell formats each value, and toLine joins the cells, quoting where needed.
 */
package org.welnoren.model2.export.source.feature.csv;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.Point;
import org.util.io.FileExporter;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.feature.source.FeatureSource;

/**
 * Writes a feature source as CSV (comma separated, UTF-8, header line): "X","Y" for points or
 * "WKT" for other geometries, then one column per data attribute. Empty cells hold null values.
 */
public class CsvExporter implements FileExporter {

	public static final String SEPARATOR = ",";

	private final FeatureSource featureSource;

	public CsvExporter(FeatureSource featureSource) {
		this.featureSource = featureSource;
	}

	@Override
	public void exportTo(File file) throws IOException {
		// Only an exact model2 Point binding gives X and Y columns; MultiPoint and the polygon
		// types are written as WKT.
		boolean point = org.welnoren.model2.geometry.point.Point.class
				.equals(featureSource.getGeometryAttribute().getBinding());
		// PrintWriter swallows write errors, so checkError after the loop turns any of them into
		// an IOException.
		try (PrintWriter writer = new PrintWriter(file, StandardCharsets.UTF_8.name())) {
			List<String> header = new ArrayList<String>();
			if (point) {
				header.add("X");
				header.add("Y");
			} else {
				header.add("WKT");
			}
			for (Attribute attribute : featureSource.getDataAttributes()) {
				header.add(attribute.getName());
			}
			writer.print(toLine(header));
			// Lines end with CR LF, header included.
			writer.print("\r\n");
			for (Feature feature : featureSource.getFeatures()) {
				List<String> cells = new ArrayList<String>();
				Geometry geometry = feature.getGeometry();
				if (point) {
					cells.add(geometry == null ? "" : toCell(((Point) geometry).getX()));
					cells.add(geometry == null ? "" : toCell(((Point) geometry).getY()));
				} else {
					cells.add(geometry == null ? "" : geometry.toText());
				}
				for (Object value : feature.getValues()) {
					cells.add(toCell(value));
				}
				writer.print(toLine(cells));
				writer.print("\r\n");
			}
			if (writer.checkError()) {
				throw new IOException("Error writing " + file);
			}
		}
	}

	private static String toCell(Object value) {
		if (value == null) {
			return "";
		}
		if (value instanceof Double || value instanceof Float) {
			double d = ((Number) value).doubleValue();
			// Whole doubles below 1e15 in size lose the ".0": 3.0 gives "3" and -0.0 gives "0",
			// while 2.5 stays "2.5", and NaN fails the equality and prints "NaN".
			return d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15 ? Long.toString((long) d)
					: value.toString();
		}
		return value.toString();
	}

	private static String toLine(List<String> cells) {
		StringBuilder line = new StringBuilder();
		for (int i = 0; i < cells.size(); i++) {
			String cell = cells.get(i);
			if (i > 0) {
				line.append(SEPARATOR);
			}
			// Header cells are quoted too. A cell a"b,c is written as "a""b,c", and polygon WKT,
			// with commas between its coordinates, ends up quoted.
			if (cell.contains(SEPARATOR) || cell.contains("\"") || cell.contains("\n") || cell.contains("\r")) {
				line.append('"').append(cell.replace("\"", "\"\"")).append('"');
			} else {
				line.append(cell);
			}
		}
		return line.toString();
	}
}
