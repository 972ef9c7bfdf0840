/*
 * Builds an AttributeRangeCache over one feature source whose Guava loader, on the first get of an
 * attribute, reads that attribute's values as doubles, keeps the smallest and largest, and
 * converts both to the requested number class.
 */
package org.welnoren.model2.feature.source.attribute;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.collect.Range;

import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.FeatureSourceUtils;

public class AttributeRangeCacheBuilder {

	private AttributeRangeCacheBuilder() {
	}

	/**
	 * A range cache over the numeric attributes of the source, ranges being of the given number
	 * class (Double, Integer or Long). An attribute without value gets the range [0, 0].
	 */
	public static <C extends Number & Comparable<C>> AttributeRangeCache<C> getAttributeRangeCacheInstance(
			final FeatureSource featureSource, final Class<C> rangeClass) {
		return new AttributeRangeCache<C>(CacheBuilder.newBuilder().build(new CacheLoader<Attribute, Range<C>>() {
			@Override
			public Range<C> load(Attribute attribute) {
				double[] values = FeatureSourceUtils.getDoubles(featureSource, attribute);
				// With no values both bounds start at 0, so the range is [0, 0]; otherwise the
				// infinite seeds let the first value set both bounds.
				double min = values.length == 0 ? 0 : Double.POSITIVE_INFINITY;
				double max = values.length == 0 ? 0 : Double.NEGATIVE_INFINITY;
				for (double value : values) {
					min = Math.min(min, value);
					max = Math.max(max, value);
				}
				return Range.closed(convert(min, rangeClass), convert(max, rangeClass));
			}
		}));
	}

	/**
	 * Narrows by a Java cast, which truncates toward zero: for Integer, min -1.2 and max 7.9
	 * become the range [-1, 7]. The else branch passes the double unchanged.
	 */
	private static <C extends Number> C convert(double value, Class<C> rangeClass) {
		Object number;
		if (Integer.class.equals(rangeClass)) {
			number = (int) value;
		} else if (Long.class.equals(rangeClass)) {
			number = (long) value;
		} else if (Float.class.equals(rangeClass)) {
			number = (float) value;
		} else {
			number = value;
		}
		return rangeClass.cast(number);
	}
}
