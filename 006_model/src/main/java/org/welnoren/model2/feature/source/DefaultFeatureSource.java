/*
 * Keeps a feature source in memory exactly as given: name, geometry attribute, data attributes,
 * features and coordinate system, each returned by its getter without change.
 */
package org.welnoren.model2.feature.source;

import java.util.Collections;
import java.util.List;

import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.coordinate_system.CoordinateSystem;
import org.welnoren.model2.feature.Feature;

/**
 * An in-memory feature source.
 */
public class DefaultFeatureSource implements FeatureSource {

	private final String name;
	private final Attribute geometryAttribute;
	private final List<Attribute> dataAttributes;
	private final List<Feature> features;
	private final CoordinateSystem coordinateSystem;

	public DefaultFeatureSource(String name, Attribute geometryAttribute, List<Attribute> dataAttributes,
			List<Feature> features, CoordinateSystem coordinateSystem) {
		this.name = name;
		this.geometryAttribute = geometryAttribute;
		// These are unmodifiable views: callers cannot change the lists through the getters, but
		// later changes to the lists passed in show through. The caller must keep each feature's
		// values aligned with the data attributes, as the constructor takes them as they are.
		this.dataAttributes = Collections.unmodifiableList(dataAttributes);
		this.features = Collections.unmodifiableList(features);
		this.coordinateSystem = coordinateSystem;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public CoordinateSystem getCoordinateSystem() {
		return coordinateSystem;
	}

	@Override
	public Attribute getGeometryAttribute() {
		return geometryAttribute;
	}

	@Override
	public List<Attribute> getDataAttributes() {
		return dataAttributes;
	}

	@Override
	public List<Feature> getFeatures() {
		return features;
	}

	@Override
	public String toString() {
		// The name, null if none was given.
		return name;
	}
}
