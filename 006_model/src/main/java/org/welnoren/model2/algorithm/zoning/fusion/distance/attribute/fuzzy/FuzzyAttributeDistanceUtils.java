/*
 * Tells whether a distance is a fuzzy distance; null gives false, since instanceof is false for
 * null.
 */
package org.welnoren.model2.algorithm.zoning.fusion.distance.attribute.fuzzy;

import org.welnoren.model2.algorithm.zoning.fusion.distance.attribute.AttributeDistance;

public class FuzzyAttributeDistanceUtils {

	public static boolean isFuzzyAttributeDistance(AttributeDistance attributeDistance) {
		return attributeDistance instanceof FuzzyAttributeDistance;
	}
}
