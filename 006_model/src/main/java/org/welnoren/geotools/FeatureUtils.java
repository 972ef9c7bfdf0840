/*
 * Converts a model2 feature source into GeoTools form. getSchema builds the feature type, and
 * getFeatureCollection fills an in-memory collection against that schema. getSimpleFeatureSource
 * either unwraps a source that already holds a GeoTools source or wraps that collection. Values
 * are matched to attributes by position, so each feature's values must follow the order of the
 * source's data attributes, after the geometry.
 */
package org.welnoren.geotools;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.geotools.data.DataUtilities;
import org.geotools.data.collection.ListFeatureCollection;
import org.geotools.data.simple.SimpleFeatureCollection;
import org.geotools.data.simple.SimpleFeatureSource;
import org.geotools.feature.simple.SimpleFeatureBuilder;
import org.geotools.feature.simple.SimpleFeatureTypeBuilder;
import org.opengis.feature.simple.SimpleFeatureType;
import org.welnoren.geotools.model2.feature.source.AbstractGTFeatureSource;
import org.welnoren.geotools.referencing.CoordinateSystemUtils;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.geometry.GeometryUtils;

/**
 * GeoTools features of model2 feature sources: the geometry attribute first, then the data
 * attributes in their order.
 */
public class FeatureUtils {

	private FeatureUtils() {
	}

	/** True when the source holds at least one feature (false when it cannot be read). */
	public static boolean hasFeature(SimpleFeatureSource featureSource) {
		try {
			// A null source counts as empty rather than failing.
			return featureSource != null && featureSource.getCount() > 0;
		} catch (IOException e) {
			return false;
		}
	}

	public static SimpleFeatureType getSchema(FeatureSource featureSource) {
		SimpleFeatureTypeBuilder builder = new SimpleFeatureTypeBuilder();
		// A feature type needs a name, so an unnamed source gets "features".
		builder.setName(featureSource.getName() != null ? featureSource.getName() : "features");
		builder.crs(CoordinateSystemUtils.getCRS(featureSource.getCoordinateSystem()));
		Attribute geometry = featureSource.getGeometryAttribute();
		// A geometry attribute is added first even when the source has none, falling back to the
		// default name and the class for a null binding. This way the value list built below can
		// always start with the geometry.
		builder.add(geometry != null ? geometry.getName() : Attribute.GEOMETRY_NAME,
				GeometryUtils.getJtsClass(geometry != null ? geometry.getBinding() : null));
		for (Attribute attribute : featureSource.getDataAttributes()) {
			builder.add(attribute.getName(), attribute.getBinding());
		}
		return builder.buildFeatureType();
	}

	public static SimpleFeatureCollection getFeatureCollection(FeatureSource featureSource) {
		SimpleFeatureType schema = getSchema(featureSource);
		ListFeatureCollection collection = new ListFeatureCollection(schema);
		SimpleFeatureBuilder builder = new SimpleFeatureBuilder(schema);
		for (Feature feature : featureSource.getFeatures()) {
			// One slot more than the data values, for the geometry in front.
			List<Object> values = new ArrayList<Object>(feature.getValues().size() + 1);
			values.add(feature.getGeometry());
			values.addAll(feature.getValues());
			// buildFeature uses the added values and resets the builder, so one builder serves
			// every feature. The null id lets GeoTools generate one.
			builder.addAll(values);
			collection.add(builder.buildFeature(null));
		}
		return collection;
	}

	/** The GeoTools source behind a GeoTools-backed model2 source, else a copy of its features. */
	public static SimpleFeatureSource getSimpleFeatureSource(FeatureSource featureSource) {
		// The wrapped GeoTools source is returned as is, so it reflects that source directly.
		if (featureSource instanceof AbstractGTFeatureSource) {
			return ((AbstractGTFeatureSource) featureSource).getSimpleFeatureSource();
		}
		// Otherwise this is a snapshot, and later changes of the model2 source are not reflected
		// in it.
		return DataUtilities.source(getFeatureCollection(featureSource));
	}
}
