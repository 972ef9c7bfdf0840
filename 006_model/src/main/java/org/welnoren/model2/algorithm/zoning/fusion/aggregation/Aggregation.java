package org.welnoren.model2.algorithm.zoning.fusion.aggregation;

import org.util.object.Named;

/**
 * Chooses, between two candidate zone distances, the one whose zones are merged first.
 */
public interface Aggregation extends Named {

	double aggregate(double distance, double otherDistance);
}
