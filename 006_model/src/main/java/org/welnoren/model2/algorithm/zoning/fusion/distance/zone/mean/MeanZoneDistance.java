/*
 * Averages the cell-pair distances between two zones, and updates that average for a merged zone
 * by weighting each part by its cell count.
 */
package org.welnoren.model2.algorithm.zoning.fusion.distance.zone.mean;

import org.springframework.stereotype.Component;
import org.welnoren.model2.algorithm.zoning.fusion.distance.zone.ZoneDistance;

/**
 * Mean distance over the pairs of cells of two zones.
 */
@Component("meanZoneDistance")
public class MeanZoneDistance implements ZoneDistance {

	@Override
	public double distance(double[] cellDistances) {
		double sum = 0D;
		for (double cellDistance : cellDistances) {
			sum += cellDistance;
		}
		// An empty array gives 0 / 0, which is NaN.
		return sum / cellDistances.length;
	}

	@Override
	public double combine(double distanceA, int sizeA, double distanceB, int sizeB) {
		// Weights each distance by its zone's cell count, so the result is the mean over all pairs
		// of the union; e.g. 0.2 over 1 cell and 0.5 over 3 cells give (0.2 + 1.5) / 4 = 0.425.
		return (distanceA * sizeA + distanceB * sizeB) / (sizeA + sizeB);
	}

	@Override
	public String getName() {
		return "Mean";
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof MeanZoneDistance;
	}

	@Override
	public int hashCode() {
		return MeanZoneDistance.class.hashCode();
	}

	@Override
	public String toString() {
		return getName();
	}
}
