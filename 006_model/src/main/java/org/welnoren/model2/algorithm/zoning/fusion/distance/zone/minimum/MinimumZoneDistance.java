/*
 * Takes the smallest cell-pair distance as the distance between two zones, so a single close pair
 * of cells makes the zones close.
 */
package org.welnoren.model2.algorithm.zoning.fusion.distance.zone.minimum;

import org.springframework.stereotype.Component;
import org.welnoren.model2.algorithm.zoning.fusion.distance.zone.ZoneDistance;

/**
 * Minimum distance over the pairs of cells of two zones.
 */
@Component("minimumZoneDistance")
public class MinimumZoneDistance implements ZoneDistance {

	@Override
	public double distance(double[] cellDistances) {
		// Starting at positive infinity lets any first distance win; an empty array gives positive
		// infinity.
		double result = Double.POSITIVE_INFINITY;
		for (double cellDistance : cellDistances) {
			result = Math.min(result, cellDistance);
		}
		return result;
	}

	@Override
	public double combine(double distanceA, int sizeA, double distanceB, int sizeB) {
		// The closest pair of the union lies among the A-X or the B-X pairs, so the smaller
		// distance is kept whatever the sizes.
		return Math.min(distanceA, distanceB);
	}

	@Override
	public String getName() {
		return "Minimum";
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof MinimumZoneDistance;
	}

	@Override
	public int hashCode() {
		return MinimumZoneDistance.class.hashCode();
	}

	@Override
	public String toString() {
		return getName();
	}
}
