// Stand-in for GeoTools' org.geotools.styling.SLD: simple styles for a feature type by its geometry.
package org.geotools.styling;

import java.awt.Color;

import org.locationtech.jts.geom.Lineal;
import org.locationtech.jts.geom.Polygonal;
import org.locationtech.jts.geom.Puntal;
import org.opengis.feature.simple.SimpleFeatureType;

public final class SLD {

	private SLD() {
	}

	public static Style createSimpleStyle(SimpleFeatureType type) {
		return createSimpleStyle(type, Color.BLACK);
	}

	/** Polygons filled in a light tint of the colour and outlined with it, lines and point marks in it. */
	public static Style createSimpleStyle(SimpleFeatureType type, Color color) {
		Class<?> binding = type.getGeometryDescriptor() == null ? Object.class
				: type.getGeometryDescriptor().getType().getBinding();
		Symbolizer symbolizer;
		Color tint = new Color((color.getRed() + 3 * 255) / 4, (color.getGreen() + 3 * 255) / 4,
				(color.getBlue() + 3 * 255) / 4);
		if (Polygonal.class.isAssignableFrom(binding)) {
			symbolizer = new PolygonSymbolizer(new Fill(tint, 0.5), new Stroke(color, 1));
		} else if (Lineal.class.isAssignableFrom(binding)) {
			symbolizer = new LineSymbolizer(new Stroke(color, 1));
		} else if (Puntal.class.isAssignableFrom(binding)) {
			symbolizer = new PointSymbolizer("circle", 6, new Fill(tint, 1), new Stroke(color, 1));
		} else {
			return new Style(new FeatureTypeStyle(new Rule(null, new PolygonSymbolizer(new Fill(tint, 0.5),
					new Stroke(color, 1)), new LineSymbolizer(new Stroke(color, 1)))));
		}
		return new Style(new FeatureTypeStyle(new Rule(null, symbolizer)));
	}
}
