/*
 * Treats a null distance like the none distance, so callers such as the fusion cache skip both the
 * same way.
 */
package org.welnoren.model2.algorithm.zoning.fusion.distance.attribute.none;

import org.welnoren.model2.algorithm.zoning.fusion.distance.attribute.AttributeDistance;

public class NoneAttributeDistanceUtils {

	public static boolean isNoneAttributeDistance(AttributeDistance attributeDistance) {
		return attributeDistance == null || attributeDistance instanceof NoneAttributeDistance;
	}
}
