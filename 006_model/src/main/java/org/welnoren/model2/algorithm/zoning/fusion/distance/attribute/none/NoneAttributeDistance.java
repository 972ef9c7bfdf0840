/*
 * Marks an attribute that adds nothing to cell distances: its distance is 0 for any pair of
 * values.
 */
package org.welnoren.model2.algorithm.zoning.fusion.distance.attribute.none;

import org.springframework.stereotype.Component;
import org.welnoren.model2.algorithm.zoning.fusion.distance.attribute.AttributeDistance;

/**
 * Marks an attribute left out of the fusion.
 */
@Component("noneAttributeDistance")
public class NoneAttributeDistance implements AttributeDistance {

	@Override
	public double distance(double value, double otherValue) {
		return 0D;
	}

	@Override
	public String getName() {
		return "None";
	}

	@Override
	public NoneAttributeDistance clone() {
		// The class holds no state, so the instance itself serves as its clone.
		return this;
	}

	@Override
	public boolean equals(Object obj) {
		// All instances equal each other, which matches their shared hash code below.
		return obj instanceof NoneAttributeDistance;
	}

	@Override
	public int hashCode() {
		return NoneAttributeDistance.class.hashCode();
	}

	@Override
	public String toString() {
		return getName();
	}
}
