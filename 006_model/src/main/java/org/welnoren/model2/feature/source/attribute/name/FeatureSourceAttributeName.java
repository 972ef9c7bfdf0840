/*
 * Wraps a feature source and renames its data attributes once, at construction; every other call
 * passes straight to the wrapped source, so the features are the same while only the attribute
 * list differs.
 */
package org.welnoren.model2.feature.source.attribute.name;

import java.util.ArrayList;
import java.util.List;

import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.attribute.name.AttributeName;
import org.welnoren.model2.coordinate_system.CoordinateSystem;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.feature.source.FeatureSource;

/**
 * A feature source seen with its data attributes renamed; attributes without a new name keep
 * theirs.
 */
public class FeatureSourceAttributeName implements FeatureSource {

	private final FeatureSource featureSource;
	private final List<Attribute> dataAttributes;

	public FeatureSourceAttributeName(FeatureSource featureSource, List<AttributeName> attributeNames) {
		this.featureSource = featureSource;
		dataAttributes = new ArrayList<Attribute>();
		// Matching is by name, not by object identity; if several AttributeName entries match one
		// attribute, the last one in the list wins.
		for (Attribute attribute : featureSource.getDataAttributes()) {
			String name = attribute.getName();
			for (AttributeName attributeName : attributeNames) {
				if (attributeName.getAttribute().getName().equals(attribute.getName())) {
					name = attributeName.getName();
				}
			}
			// A new Attribute with the same binding is built, so the wrapped source's own
			// attribute objects are not changed by the renaming.
			dataAttributes.add(new Attribute(name, attribute.getBinding()));
		}
	}

	@Override
	public String getName() {
		return featureSource.getName();
	}

	@Override
	public CoordinateSystem getCoordinateSystem() {
		return featureSource.getCoordinateSystem();
	}

	@Override
	public Attribute getGeometryAttribute() {
		return featureSource.getGeometryAttribute();
	}

	@Override
	public List<Attribute> getDataAttributes() {
		return dataAttributes;
	}

	@Override
	public List<Feature> getFeatures() {
		return featureSource.getFeatures();
	}

	@Override
	public String toString() {
		return getName();
	}
}
