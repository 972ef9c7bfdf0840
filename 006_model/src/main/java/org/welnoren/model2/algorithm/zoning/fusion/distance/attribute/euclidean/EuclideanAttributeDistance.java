/*
 * Compares two values by their absolute difference; e.g. 3 and 7 are 4 apart, as are 7 and 3.
 */
package org.welnoren.model2.algorithm.zoning.fusion.distance.attribute.euclidean;

import org.springframework.stereotype.Component;
import org.welnoren.model2.algorithm.zoning.fusion.distance.attribute.AttributeDistance;

/**
 * |x - y|. All instances are equal, so a combo box finds the selected one among fresh beans.
 */
@Component("euclideanAttributeDistance")
public class EuclideanAttributeDistance implements AttributeDistance {

	@Override
	public double distance(double value, double otherValue) {
		return Math.abs(value - otherValue);
	}

	@Override
	public String getName() {
		return "Euclidean";
	}

	@Override
	public EuclideanAttributeDistance clone() {
		// The class holds no state, so the instance itself serves as its clone.
		return this;
	}

	@Override
	public boolean equals(Object obj) {
		// Any two instances are equal and share one hash code.
		return obj instanceof EuclideanAttributeDistance;
	}

	@Override
	public int hashCode() {
		return EuclideanAttributeDistance.class.hashCode();
	}

	@Override
	public String toString() {
		return getName();
	}
}
