/*
 * Keeps, for each attribute of one feature source, the distance last put for it and a fuzzy
 * distance, so switching an attribute's distance away and back brings back its earlier settings.
 * getAttributeDistance falls back to a new Euclidean distance and putAttributeDistance skips the
 * none distance. getFuzzyAttributeDistance either records the attribute's current fuzzy distance
 * or, on a first request, builds a default partition from the sorted source values.
 */
package org.welnoren.model2.algorithm.zoning.fusion.attribute;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.welnoren.model2.algorithm.zoning.fusion.distance.attribute.AttributeDistance;
import org.welnoren.model2.algorithm.zoning.fusion.distance.attribute.euclidean.EuclideanAttributeDistance;
import org.welnoren.model2.algorithm.zoning.fusion.distance.attribute.fuzzy.FuzzyAttributeDistance;
import org.welnoren.model2.algorithm.zoning.fusion.distance.attribute.fuzzy.FuzzyAttributeDistanceUtils;
import org.welnoren.model2.algorithm.zoning.fusion.distance.attribute.none.NoneAttributeDistanceUtils;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.FeatureSourceUtils;

/**
 * Remembers, for each attribute, the last distance chosen (Euclidean at first) and its fuzzy
 * distance, whose default partition has its centres at the minimum, median and maximum values.
 */
public class FusionAttributeCache {

	private final FeatureSource featureSource;
	private final Map<Attribute, AttributeDistance> attributeDistances = new HashMap<>();
	private final Map<Attribute, FuzzyAttributeDistance> fuzzyAttributeDistances = new HashMap<>();

	public FusionAttributeCache(FeatureSource featureSource) {
		this.featureSource = featureSource;
	}

	public AttributeDistance getAttributeDistance(FusionAttribute fusionAttribute) {
		AttributeDistance attributeDistance = attributeDistances.get(fusionAttribute.getAttribute());
		// A miss returns a fresh Euclidean distance, which is not stored.
		return attributeDistance != null ? attributeDistance : new EuclideanAttributeDistance();
	}

	public void putAttributeDistance(FusionAttribute fusionAttribute, AttributeDistance attributeDistance) {
		// A null or none distance is never stored, so the cache keeps the last real choice after
		// an attribute is left out.
		if (!NoneAttributeDistanceUtils.isNoneAttributeDistance(attributeDistance)) {
			attributeDistances.put(fusionAttribute.getAttribute(), attributeDistance);
		}
	}

	public FuzzyAttributeDistance getFuzzyAttributeDistance(FusionAttribute fusionAttribute) {
		Attribute attribute = fusionAttribute.getAttribute();
		// The attribute's current fuzzy distance replaces any cached one, so later calls return
		// its edited centres.
		if (FuzzyAttributeDistanceUtils.isFuzzyAttributeDistance(fusionAttribute.getAttributeDistance())) {
			fuzzyAttributeDistances.put(attribute, (FuzzyAttributeDistance) fusionAttribute.getAttributeDistance());
		}
		return fuzzyAttributeDistances.computeIfAbsent(attribute, this::getDefaultFuzzyAttributeDistance);
	}

	private FuzzyAttributeDistance getDefaultFuzzyAttributeDistance(Attribute attribute) {
		double[] values = FeatureSourceUtils.getDoubles(featureSource, attribute);
		Arrays.sort(values);
		// With no values, or with all values equal, two centres one unit either side of the value
		// (or of 0) still give strictly increasing centres; e.g. all values 5 give centres 4 and
		// 6.
		if (values.length == 0 || values[0] == values[values.length - 1]) {
			double value = values.length == 0 ? 0D : values[0];
			return new FuzzyAttributeDistance(Arrays.asList(value - 1, value + 1));
		}
		double min = values[0];
		double max = values[values.length - 1];
		// values.length / 2 picks the upper middle for even counts; e.g. sorted 1, 2, 2, 9 give
		// median 2 and centres 1, 2, 9. A median equal to the minimum or maximum, as with 1, 1, 1,
		// 9 (median 1), is dropped so the centres stay strictly increasing.
		double median = values[values.length / 2];
		return median > min && median < max ? new FuzzyAttributeDistance(Arrays.asList(min, median, max))
				: new FuzzyAttributeDistance(Arrays.asList(min, max));
	}
}
