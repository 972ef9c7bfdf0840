package org.welnoren.model2.algorithm.zoning.fusion.distance.zone;

import org.util.object.Named;

/**
 * Distance between two zones from the distances between their cells.
 */
public interface ZoneDistance extends Named {

	/**
	 * Aggregates the distances of every pair of cells taken one in each zone.
	 */
	double distance(double[] cellDistances);

	/**
	 * Distance from the union of zones A (sizeA cells) and B (sizeB cells) to a zone X, from the
	 * distances A-X and B-X.
	 */
	double combine(double distanceA, int sizeA, double distanceB, int sizeB);
}
