package org.welnoren.model.process.interpolation.envelope;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.Polygon;

/**
 * An envelope read from a CSV file of the polygon's vertices in order, one "x;y" line each (the
 * separator may also be a tab, a comma or spaces; with ";" or a tab the decimal mark may be a
 * comma). Lines that are not two numbers, such as a header, are skipped; the ring is closed if the
 * last vertex is not the first.
 */
@SuppressWarnings("serial")
public class CSVEnvelope extends FileEnvelope {

	private final Polygon polygon;

	public CSVEnvelope(File file) throws IOException {
		super(file);
		List<Coordinate> coordinates = new ArrayList<Coordinate>();
		for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
			Coordinate coordinate = parse(line);
			if (coordinate != null) {
				coordinates.add(coordinate);
			}
		}
		if (!coordinates.isEmpty()
				&& !coordinates.get(0).equals2D(coordinates.get(coordinates.size() - 1))) {
			coordinates.add(new Coordinate(coordinates.get(0)));
		}
		if (coordinates.size() < 4) {
			throw new IOException(file + " holds fewer than three vertices");
		}
		this.polygon = new GeometryFactory()
				.createPolygon(coordinates.toArray(new Coordinate[0]));
	}

	/** The first reading of "x y" that gives two numbers, with ";" or a tab before a decimal comma. */
	private static Coordinate parse(String line) {
		String text = line.replace("\"", "").trim();
		for (String separator : new String[] { ";", "\t", ",", " +" }) {
			String[] fields = text.split("\\s*" + separator + "\\s*");
			if (fields.length == 2) {
				try {
					return new Coordinate(parseNumber(fields[0], separator), parseNumber(fields[1], separator));
				} catch (NumberFormatException e) {
					// another separator may fit
				}
			}
		}
		return null;
	}

	private static double parseNumber(String field, String separator) {
		return Double.parseDouble(separator.equals(",") ? field : field.replace(',', '.'));
	}

	@Override
	public Polygon getPolygon() {
		return polygon;
	}
}
