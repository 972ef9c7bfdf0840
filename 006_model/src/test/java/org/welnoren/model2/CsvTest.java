/*
 * Tests CSV handling in both directions: point files are read by DataPointCSVModel and checked by
 * DataPointCSVValidator, feature sources are written by CsvExporter and read back, and CSV files
 * serve as borders. Each test writes its files into the temporary folder held by the field.
 */
package org.welnoren.model2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import com.google.common.collect.Range;
import com.jgoodies.validation.ValidationResult;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.locationtech.jts.geom.Coordinate;
import org.welnoren.data.point.csv.DataPointCSVModel;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.data.point.csv.DataPointCSVValidator;
import org.welnoren.model2.contour.file.csv.DefaultCsvContour;
import org.welnoren.model2.contour.validation.file.FileBorderValidator;
import org.welnoren.model2.coordinate_system.epsg.EpsgCoordinateSystem;
import org.welnoren.model2.export.source.feature.csv.CsvExporter;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.feature.source.DefaultFeatureSource;
import org.welnoren.model2.geometry.GeometryUtils;
import org.welnoren.model2.geometry.point.Point;

class CsvTest {

	/**
	 * JUnit injects a fresh folder into this field for each test.
	 */
	@TempDir
	Path folder;

	/**
	 * Writes the text under the given name in the test folder and returns it as a File for the
	 * constructors that need one.
	 */
	private File write(String name, String text) throws Exception {
		return Files.writeString(folder.resolve(name), text).toFile();
	}

	@Test
	void csvPointRulesAreChecked() throws Exception {
		// Semicolon-separated with header a;b;c; the last row has n/a where a number is expected.
		DataPointCSVModel points = new DataPointCSVModel(write("bad.csv", "a;b;c\n1;2;3\n1;n/a;3\n"));
		// Without a coordinate system three errors are found; setting one removes exactly one of
		// them, leaving two.
		assertEquals(3, new DataPointCSVValidator(Range.singleton(2)).validate(points).getErrors().size(),
				"no coordinate system yet");
		points.setCoordinateSystem(new EpsgCoordinateSystem(2154));
		ValidationResult result = new DataPointCSVValidator(Range.singleton(2)).validate(points);
		assertEquals(2, result.getErrors().size(), result.toString());
		// The message pairs 3 with the bad value n/a, with or without a space before the colon.
		assertTrue(result.getMessagesText().contains("3 : n/a") || result.getMessagesText().contains("3: n/a"), result.toString());
		// Without a header the first line becomes data, so row 0 starts with the text a, which
		// then fails the numeric check.
		points.setHeader(false);
		assertEquals("a", points.getRows().get(0).get(0));
		assertTrue(new DataPointCSVValidator(Range.closed(2, 3)).validate(points).hasErrors(), "a is not a number");
	}

	@Test
	void exportedCsvIsReadBackAsPoints() throws Exception {
		File file = folder.resolve("points.csv").toFile();
		// Two points, (1,2) worth 0.5 and (3,4) worth 10.
		new CsvExporter(TestSources.points(new double[] { 1, 2, 0.5 }, new double[] { 3, 4, 10 })).exportTo(file);
		List<String> lines = Files.readAllLines(file.toPath());
		// The header is X, Y and the attribute name, and whole values are written without a
		// decimal part: 10, not 10.0.
		assertEquals(Arrays.asList("X,Y,value", "1,2,0.5", "3,4,10"), lines);
		// Reading back takes the first two columns as the coordinates.
		assertEquals(Arrays.asList(new Coordinate(1, 2), new Coordinate(3, 4)),
				new DataPointCSVModel(file).getCoordinates());
	}

	@Test
	void aPointWithoutGeometryAndFloatValuesAreExported() throws Exception {
		File file = folder.resolve("floats.csv").toFile();
		// A Float value of 0.1f must be written as 0.1 rather than its widened double digits, and
		// a feature with null geometry gets empty X and Y cells.
		new CsvExporter(new DefaultFeatureSource("floats", new Attribute(Attribute.GEOMETRY_NAME, Point.class),
				List.of(new Attribute("v", Float.class)),
				List.of(new Feature(GeometryUtils.GEOMETRY_FACTORY.createPoint(new Coordinate(1, 2)), List.of(0.1f)),
						new Feature(null, List.of(3f))),
				new EpsgCoordinateSystem(2154))).exportTo(file);
		assertEquals(Arrays.asList("X,Y,v", "1,2,0.1", ",,3"), Files.readAllLines(file.toPath()));
	}

	@Test
	void aCsvBorderIsThePolygonThroughItsPoints() throws Exception {
		// The four corners of a 10 by 10 square, without repeating the first.
		DefaultCsvContour contour = new DefaultCsvContour(write("border.csv", "x,y\n0,0\n10,0\n10,10\n0,10\n"));
		assertTrue(new FileBorderValidator().validate(contour).isEmpty());
		// The polygon through the corners has area 10 × 10 = 100.
		assertEquals(100, contour.getGeometry(null).getArea(), 1e-9);
		// Two points make a line, not a polygon, so the file border validator reports an error.
		assertTrue(new FileBorderValidator().validate(new DefaultCsvContour(write("line.csv", "x,y\n0,0\n1,1\n")))
				.hasErrors());
	}
}
