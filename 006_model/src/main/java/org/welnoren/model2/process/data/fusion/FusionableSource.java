/*
 * Builds a copy of a feature source that keeps only the data attributes whose binding is Number or
 * a subclass of it. Each copied feature keeps its geometry and the values at those positions.
 * getNumericIndexes picks the positions, and both the attribute list and the feature values are
 * built from it. So value k of every new feature matches attribute k. The name, geometry attribute
 * and coordinate system are passed on unchanged.
 */
package org.welnoren.model2.process.data.fusion;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.feature.source.DefaultFeatureSource;
import org.welnoren.model2.feature.source.FeatureSource;

/**
 * The source as the data fusion sees it: the same features, with their numeric attributes only
 * (those an input or a learning can use).
 */
@Component("fusionableSource")
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
public class FusionableSource extends DefaultFeatureSource {

	public FusionableSource(FeatureSource featureSource) {
		super(featureSource.getName(), featureSource.getGeometryAttribute(), getNumericAttributes(featureSource),
				getNumericFeatures(featureSource), featureSource.getCoordinateSystem());
	}

	/**
	 * Shared with the validator, so what is checked matches what is kept. For example, attributes
	 * (name: String, ph: Double, n: Integer) give [1, 2].
	 */
	static List<Integer> getNumericIndexes(FeatureSource featureSource) {
		List<Integer> indexes = new ArrayList<>();
		List<Attribute> attributes = featureSource.getDataAttributes();
		for (int a = 0; a < attributes.size(); a++) {
			if (FusionableSourceValidator.isNumeric(attributes.get(a))) {
				indexes.add(a);
			}
		}
		return indexes;
	}

	private static List<Attribute> getNumericAttributes(FeatureSource featureSource) {
		List<Attribute> attributes = new ArrayList<>();
		for (int index : getNumericIndexes(featureSource)) {
			attributes.add(featureSource.getDataAttributes().get(index));
		}
		return attributes;
	}

	private static List<Feature> getNumericFeatures(FeatureSource featureSource) {
		List<Integer> indexes = getNumericIndexes(featureSource);
		List<Feature> features = new ArrayList<>();
		for (Feature feature : featureSource.getFeatures()) {
			List<Object> values = new ArrayList<>();
			for (int index : indexes) {
				// Values are read by their original index, in the order of the numeric attributes.
				values.add(feature.getValue(index));
			}
			features.add(new Feature(feature.getGeometry(), values));
		}
		return features;
	}
}
