/*
 * Gives a default threshold for an attribute: the arithmetic mean of its values in a feature
 * source.
 */
package org.welnoren.model2.process.opportunity;

import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.FeatureSourceUtils;

public class ThresholdUtils {

	/**
	 * The mean of the attribute's values (0 without values or attribute).
	 */
	public static Double getDefaultThreshold(FeatureSource featureSource, Attribute attribute) {
		if (attribute == null) {
			return 0D;
		}
		double[] values = FeatureSourceUtils.getDoubles(featureSource, attribute);
		double sum = 0;
		for (double value : values) {
			sum += value;
		}
		// With no values, 0 is returned rather than NaN from 0 / 0. For example, values 2, 4 and 9
		// give 15 / 3 = 5.
		return values.length == 0 ? 0D : sum / values.length;
	}
}
