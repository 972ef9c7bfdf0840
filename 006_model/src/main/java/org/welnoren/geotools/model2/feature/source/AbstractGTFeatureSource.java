/*
 * Base for model2 feature sources backed by a GeoTools SimpleFeatureSource. Name, coordinate
 * system and attributes are derived from its schema on each call, while the features are copied
 * once into model2 Feature objects and cached. Data attributes and feature values are both built
 * from the schema's non-geometry descriptors in the same order, so each feature's value list lines
 * up with getDataAttributes.
 */
package org.welnoren.geotools.model2.feature.source;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.geotools.data.DataUtilities;
import org.geotools.data.simple.SimpleFeatureSource;
import org.locationtech.jts.geom.Geometry;
import org.opengis.feature.simple.SimpleFeature;
import org.opengis.feature.simple.SimpleFeatureType;
import org.opengis.feature.type.AttributeDescriptor;
import org.opengis.feature.type.GeometryDescriptor;
import org.welnoren.geotools.AttributeUtils;
import org.welnoren.geotools.referencing.CoordinateSystemUtils;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.coordinate_system.CoordinateSystem;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.geometry.GeometryUtils;

/**
 * A model2 feature source over a GeoTools one; its features are read once, on first use.
 */
public abstract class AbstractGTFeatureSource implements FeatureSource {

	private final String name;
	private final SimpleFeatureSource simpleFeatureSource;
	/**
	 * Null until the first successful getFeatures call, then an unmodifiable list that every later
	 * call reuses.
	 */
	private List<Feature> features;

	protected AbstractGTFeatureSource(String name, SimpleFeatureSource simpleFeatureSource) {
		this.name = name;
		this.simpleFeatureSource = simpleFeatureSource;
	}

	public SimpleFeatureSource getSimpleFeatureSource() {
		return simpleFeatureSource;
	}

	private SimpleFeatureType getSchema() {
		return simpleFeatureSource.getSchema();
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public CoordinateSystem getCoordinateSystem() {
		// Converted anew on each call; a schema without a CRS gives a none coordinate system.
		return CoordinateSystemUtils.getCoordinateSystem(getSchema().getCoordinateReferenceSystem());
	}

	@Override
	@SuppressWarnings("unchecked")
	public Attribute getGeometryAttribute() {
		GeometryDescriptor descriptor = getSchema().getGeometryDescriptor();
		// A schema without a geometry descriptor gives null; the cast assumes the binding is a JTS
		// Geometry class.
		return descriptor == null ? null : new Attribute(descriptor.getLocalName(),
				GeometryUtils.getBinding((Class<? extends Geometry>) descriptor.getType().getBinding()));
	}

	@Override
	public List<Attribute> getDataAttributes() {
		List<Attribute> attributes = new ArrayList<Attribute>();
		for (AttributeDescriptor descriptor : AttributeUtils.filterGeometryDescriptor(getSchema())) {
			attributes.add(new Attribute(descriptor.getLocalName(), descriptor.getType().getBinding()));
		}
		return attributes;
	}

	@Override
	public synchronized List<Feature> getFeatures() {
		if (features == null) {
			List<AttributeDescriptor> descriptors = AttributeUtils.filterGeometryDescriptor(getSchema());
			List<Feature> list = new ArrayList<Feature>();
			try {
				// DataUtilities.list reads the whole feature collection into memory at once.
				for (SimpleFeature feature : DataUtilities.list(simpleFeatureSource.getFeatures())) {
					List<Object> values = new ArrayList<Object>(descriptors.size());
					for (AttributeDescriptor descriptor : descriptors) {
						values.add(feature.getAttribute(descriptor.getLocalName()));
					}
					list.add(new Feature((Geometry) feature.getDefaultGeometry(), values));
				}
			} catch (IOException e) {
				// A read failure is rethrown unchecked because getFeatures declares no checked
				// exception. features stays null, so a later call tries the read again.
				throw new UncheckedIOException(e);
			}
			features = Collections.unmodifiableList(list);
		}
		return features;
	}

	@Override
	public String toString() {
		return name;
	}
}
