package org.welnoren.model2.algorithm.zoning.fusion.distance.multidimensional;

import org.util.object.Named;

/**
 * Combines the per attribute distances of two cells into one distance.
 */
public interface MultidimensionalDistance extends Named, Cloneable {

	double distance(double[] attributeDistances);

	MultidimensionalDistance clone();
}
