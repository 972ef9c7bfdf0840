/*
 * Supplies the minimum aggregation, under which ZoneMerger keeps the candidate whose distance
 * equals the smaller of the two.
 */
package org.welnoren.model2.process.zoning.fusion.aggregation;

import org.welnoren.model2.algorithm.zoning.fusion.aggregation.Aggregation;

public class AggregationFactory {

	private static final Aggregation MINIMUM_AGGREGATION = new Aggregation() {

		@Override
		public double aggregate(double distance, double otherDistance) {
			// For a candidate at 0.3 against a best of 0.5 this gives 0.3, so the candidate wins.
			return Math.min(distance, otherDistance);
		}

		@Override
		public String getName() {
			return "Minimum";
		}

		@Override
		public String toString() {
			return getName();
		}
	};

	/**
	 * The closest pair of zones is merged first. Always the same instance.
	 */
	public static Aggregation createMinimumAggregation() {
		return MINIMUM_AGGREGATION;
	}
}
