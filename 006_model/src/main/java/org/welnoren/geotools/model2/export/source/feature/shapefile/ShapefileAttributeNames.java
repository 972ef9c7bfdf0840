/*
 * Spring configuration that renames the data attributes of a feature source to fit shapefile
 * limits, giving a new prototype bean on each request. Each name is cut to MAX_WIDTH characters,
 * and its upper-case form is checked against the names already taken. On a clash, a numeric suffix
 * replaces the end of the name.
 */
package org.welnoren.geotools.model2.export.source.feature.shapefile;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Profile;
import org.springframework.context.annotation.Scope;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.attribute.name.AttributeName;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.attribute.name.FeatureSourceAttributeName;

/**
 * Bean validShapefileFeatureSource: a feature source seen with shapefile attribute names, at most
 * 10 characters and different ignoring case; a cut name that is already taken ends with "_n".
 */
@Configuration
@Profile("geotools")
public class ShapefileAttributeNames {

	public static final int MAX_WIDTH = 10;

	@Bean
	@Scope("prototype")
	public FeatureSource validShapefileFeatureSource(FeatureSource featureSource) {
		List<AttributeName> attributeNames = new ArrayList<AttributeName>();
		Set<String> taken = new HashSet<String>();
		for (Attribute attribute : featureSource.getDataAttributes()) {
			String name = cut(attribute.getName(), MAX_WIDTH);
			// Example: "population_a" and "population_b" both cut to "population", and the second
			// clashes. With i=1 it becomes "populati_1", which is 8 characters plus "_1". If that
			// name is taken too, i=2 gives "populati_2".
			for (int i = 1; !taken.add(name.toUpperCase(Locale.ROOT)); i++) {
				name = cut(attribute.getName(), MAX_WIDTH - ("_" + i).length()) + "_" + i;
			}
			AttributeName attributeName = new AttributeName(attribute);
			attributeName.setName(name);
			attributeNames.add(attributeName);
		}
		return new FeatureSourceAttributeName(featureSource, attributeNames);
	}

	private static String cut(String name, int width) {
		return name.length() > width ? name.substring(0, width) : name;
	}
}
