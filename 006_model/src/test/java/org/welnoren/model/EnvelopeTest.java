/*
 * Tests the two envelope kinds that bound an interpolation: a polygon read from a CSV file of
 * vertices, and the convex hull of a list of points.
 */
package org.welnoren.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.Point;
import org.welnoren.model.process.interpolation.envelope.CSVEnvelope;
import org.welnoren.model.process.interpolation.envelope.ConvexHullEnvelope;

class EnvelopeTest {

	@Test
	void readsTheVerticesOfACsvFileAndClosesTheRing(@TempDir Path folder) throws Exception {
		// Semicolons with decimal commas: the rectangle 0..4.5 by 0..3 has area 4.5 × 3 = 13.5,
		// and the ring is closed even though the first vertex is not repeated.
		Path csv = Files.writeString(folder.resolve("border.csv"), "\"X\";\"Y\"\n0;0\n4,5;0\n4,5;3\n0;3\n");
		assertEquals(13.5, new CSVEnvelope(csv.toFile()).getPolygon().getArea(), "decimal commas");
		// Commas with the first vertex repeated at the end give the 4 × 3 rectangle, area 12.
		Files.writeString(csv, "X,Y\n0,0\n4,0\n4,3\n0,3\n0,0\n");
		assertEquals(12d, new CSVEnvelope(csv.toFile()).getPolygon().getArea());
		// A space-separated file of only two vertices is refused with an IOException.
		Files.writeString(csv, "x y\n0 0\n4 0\n");
		assertThrows(IOException.class, () -> new CSVEnvelope(csv.toFile()));
	}

	@Test
	void theDefaultEnvelopeIsTheHullOfTheLocations() {
		GeometryFactory factory = new GeometryFactory();
		// (1,1) lies inside the others, so the hull is (0,0),(2,0),(1,2),(0,2), whose shoelace
		// area is 6 / 2 = 3.
		Point[] points = { factory.createPoint(new Coordinate(0, 0)), factory.createPoint(new Coordinate(2, 0)),
				factory.createPoint(new Coordinate(1, 1)), factory.createPoint(new Coordinate(1, 2)),
				factory.createPoint(new Coordinate(0, 2)) };
		assertEquals(3d, new ConvexHullEnvelope(Arrays.asList(points)).getPolygon().getArea());
		// Two points span no area and the hull envelope refuses them.
		assertThrows(IllegalArgumentException.class,
				() -> new ConvexHullEnvelope(Arrays.asList(points[0], points[1])));
	}
}
