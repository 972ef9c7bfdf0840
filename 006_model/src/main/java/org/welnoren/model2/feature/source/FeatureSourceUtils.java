package org.welnoren.model2.feature.source;

import java.util.ArrayList;
import java.util.List;

import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.source.empty.EmptySource;

public class FeatureSourceUtils {

	private FeatureSourceUtils() {
	}

	/** True for null and for an empty (placeholder) feature source. */
	public static boolean isEmptyFeatureSource(FeatureSource featureSource) {
		return EmptySource.isEmpty(featureSource);
	}

	/** The values of the data attribute, one per feature. */
	public static List<Object> getValues(FeatureSource featureSource, Attribute attribute) {
		int index = getIndex(featureSource, attribute);
		List<Object> values = new ArrayList<Object>();
		for (Feature feature : featureSource.getFeatures()) {
			values.add(feature.getValue(index));
		}
		return values;
	}

	/** The non-null numeric values of the data attribute, as doubles. */
	public static double[] getDoubles(FeatureSource featureSource, Attribute attribute) {
		int index = getIndex(featureSource, attribute);
		List<Feature> features = featureSource.getFeatures();
		double[] values = new double[features.size()];
		int n = 0;
		for (Feature feature : features) {
			Object value = feature.getValue(index);
			if (value instanceof Number) {
				values[n++] = ((Number) value).doubleValue();
			}
		}
		return n == values.length ? values : java.util.Arrays.copyOf(values, n);
	}

	/** The index of the data attribute among the source's data attributes (by name). */
	public static int getIndex(FeatureSource featureSource, Attribute attribute) {
		List<Attribute> attributes = featureSource.getDataAttributes();
		for (int i = 0; i < attributes.size(); i++) {
			if (attributes.get(i).getName().equals(attribute.getName())) {
				return i;
			}
		}
		throw new IllegalArgumentException(String.format("No attribute '%s' in '%s'",
				attribute.getName(), featureSource.getName()));
	}
}
