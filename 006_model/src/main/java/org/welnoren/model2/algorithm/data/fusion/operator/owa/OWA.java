package org.welnoren.model2.algorithm.data.fusion.operator.owa;

import org.welnoren.model2.algorithm.data.fusion.operator.WeightedOperator;

/**
 * Ordered weighted average: sum of w(j) * mu(j), the degrees sorted ascending, so weight 0 goes to
 * the minimum and the last weight to the maximum.
 */
public interface OWA extends WeightedOperator {
}
