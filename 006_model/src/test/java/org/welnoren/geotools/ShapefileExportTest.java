/*
 * Exports two polygon features with long-named, integer and text attributes to a shapefile and
 * reads it back. It checks the shortened field names, geometry type, coordinate system, values and
 * the area left by a hole.
 */
package org.welnoren.geotools;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.io.WKTReader;
import org.welnoren.geotools.model2.export.source.feature.shapefile.ShapefileAttributeNames;
import org.welnoren.geotools.model2.export.source.feature.shapefile.ShapefileExporter;
import org.welnoren.geotools.model2.feature.source.shapefile.GTShapefileSource;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.coordinate_system.epsg.EpsgCoordinateSystem;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.feature.source.DefaultFeatureSource;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.geometry.multi.polygon.MultiPolygon;
import org.welnoren.model2.geometry.polygon.Polygon;

class ShapefileExportTest {

	@TempDir
	Path dir;

	@Test
	void exportedShapefileReadsBackWithShortNamesValuesHolesAndCoordinateSystem() throws Exception {
		WKTReader wkt = new WKTReader();
		// A 10 by 10 square with a 2 by 2 hole, so its area is 100 - 4 = 96, as checked below.
		Geometry withHole = wkt.read("POLYGON ((0 0, 10 0, 10 10, 0 10, 0 0), (2 2, 2 4, 4 4, 4 2, 2 2))");
		Geometry square = wkt.read("POLYGON ((20 0, 25 0, 25 5, 20 5, 20 0))");
		FeatureSource source = new DefaultFeatureSource("zones", new Attribute("the_geom", Polygon.class),
				List.of(new Attribute("yield_mass_dry", Double.class), new Attribute("yield_mass_wet", Double.class),
						new Attribute("zone", Integer.class), new Attribute("name", String.class)),
				List.of(new Feature(withHole, List.of(1.25, 7.5, 1, "north")),
						new Feature(square, List.of(-3.5, 0.0, 2, "south"))),
				new EpsgCoordinateSystem(32722));

		// Shapefile field names hold at most 10 characters, so yield_mass_dry is cut to
		// yield_mass. yield_mass_wet would be cut to the same name, so it becomes yield_ma_1.
		FeatureSource valid = new ShapefileAttributeNames().validShapefileFeatureSource(source);
		File file = dir.resolve("zones.shp").toFile();
		new ShapefileExporter(valid).exportTo(file);
		GTShapefileSource read = new GTShapefileSource(file);

		assertEquals(List.of("yield_mass", "yield_ma_1", "zone", "name"),
				read.getDataAttributes().stream().map(Attribute::getName).toList());
		// Written as Polygon, the geometry attribute reads back as MultiPolygon.
		assertEquals(MultiPolygon.class, read.getGeometryAttribute().getBinding());
		assertEquals(new EpsgCoordinateSystem(32722), read.getCoordinateSystem());
		assertEquals(2, read.getFeatures().size());
		Feature first = read.getFeatures().get(0);
		// The integer zone must come back as Integer 1, since List.equals compares elements by
		// type as well as value.
		assertEquals(List.of(1.25, 7.5, 1, "north"), first.getValues());
		assertEquals(96.0, first.getGeometry().getArea(), 1e-9);
		assertEquals(List.of(-3.5, 0.0, 2, "south"), read.getFeatures().get(1).getValues());
	}
}
