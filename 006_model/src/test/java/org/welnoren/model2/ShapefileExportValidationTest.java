/*
 * Tests the checks before a shapefile export: data attribute names must be at most ten characters
 * and distinct, renames are validated as a list, and a wrapping source exposes the new names so
 * the same data then passes.
 */
package org.welnoren.model2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.attribute.name.AttributeName;
import org.welnoren.model2.export.source.feature.shapefile.ShapefileAttributeNamesValidator;
import org.welnoren.model2.export.source.feature.shapefile.ShapefileFeatureSourceValidator;
import org.welnoren.model2.feature.source.DefaultFeatureSource;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.attribute.name.FeatureSourceAttributeName;
import org.welnoren.model2.geometry.point.Point;

class ShapefileExportValidationTest {

	@Test
	void attributeNamesOfAtMostTenDistinctCharacters() {
		Attribute longName = new Attribute("conductivity", Double.class);
		FeatureSource source = new DefaultFeatureSource("s", new Attribute(Attribute.GEOMETRY_NAME, Point.class),
				Arrays.asList(longName, new Attribute("yield", Double.class)), Collections.emptyList(), null);
		// conductivity has 12 characters, over the limit of 10.
		assertTrue(new ShapefileFeatureSourceValidator(10).validate(source).hasErrors());

		AttributeName renamed = new AttributeName(longName);
		renamed.setName("YIELD");
		AttributeName kept = new AttributeName(new Attribute("yield", Double.class));
		ShapefileAttributeNamesValidator validator = new ShapefileAttributeNamesValidator(10);
		// YIELD is short enough, so the error comes from clashing with yield: names are compared
		// without regard to case.
		assertTrue(validator.validate(Arrays.asList(renamed, kept)).hasErrors());
		renamed.setName("conductiv");
		// conductiv has nine characters and is unique.
		assertTrue(validator.validate(Arrays.asList(renamed, kept)).isEmpty());

		FeatureSource exportable = new FeatureSourceAttributeName(source, Arrays.asList(renamed, kept));
		// The wrapper replaces the original names with the chosen ones, in order.
		assertEquals("conductiv", exportable.getDataAttributes().get(0).getName());
		assertTrue(new ShapefileFeatureSourceValidator(10).validate(exportable).isEmpty());
	}
}
