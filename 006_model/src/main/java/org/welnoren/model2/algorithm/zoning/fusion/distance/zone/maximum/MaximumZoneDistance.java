/*
 * Takes the largest cell-pair distance as the distance between two zones, so two zones are close
 * only when all their cells are.
 */
package org.welnoren.model2.algorithm.zoning.fusion.distance.zone.maximum;

import org.springframework.stereotype.Component;
import org.welnoren.model2.algorithm.zoning.fusion.distance.zone.ZoneDistance;

/**
 * Maximum distance over the pairs of cells of two zones.
 */
@Component("maximumZoneDistance")
public class MaximumZoneDistance implements ZoneDistance {

	@Override
	public double distance(double[] cellDistances) {
		// Starting from 0 makes an empty array give 0, and any negative distance is ignored.
		double result = 0D;
		for (double cellDistance : cellDistances) {
			result = Math.max(result, cellDistance);
		}
		return result;
	}

	@Override
	public double combine(double distanceA, int sizeA, double distanceB, int sizeB) {
		// The maximum over the union's pairs is the larger of the two maxima, so sizes play no
		// part; e.g. 0.3 and 0.7 give 0.7.
		return Math.max(distanceA, distanceB);
	}

	@Override
	public String getName() {
		return "Maximum";
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof MaximumZoneDistance;
	}

	@Override
	public int hashCode() {
		return MaximumZoneDistance.class.hashCode();
	}

	@Override
	public String toString() {
		return getName();
	}
}
