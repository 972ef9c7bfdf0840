package org.welnoren.model2.algorithm.zoning.merge;

/**
 * Rule telling which zones are too small and must be absorbed into a neighbour.
 */
public interface Merge extends Cloneable {

	/**
	 * @param size number of source points in the zone
	 * @param area zone area (source CRS unit squared)
	 */
	boolean isSmall(int size, double area);

	Merge clone();
}
