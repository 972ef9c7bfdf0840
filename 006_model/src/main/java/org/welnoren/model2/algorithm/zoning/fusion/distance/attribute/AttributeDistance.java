package org.welnoren.model2.algorithm.zoning.fusion.distance.attribute;

import org.util.object.Named;

/**
 * Distance between two values of one attribute.
 */
public interface AttributeDistance extends Named, Cloneable {

	double distance(double value, double otherValue);

	AttributeDistance clone();
}
