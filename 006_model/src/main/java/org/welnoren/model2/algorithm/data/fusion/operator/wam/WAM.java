package org.welnoren.model2.algorithm.data.fusion.operator.wam;

import org.welnoren.model2.algorithm.data.fusion.operator.WeightedOperator;

/**
 * Weighted arithmetic mean: sum of w(i) * mu(i), one weight per variable.
 */
public interface WAM extends WeightedOperator {
}
