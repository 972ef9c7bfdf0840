package org.welnoren.model2.algorithm.histogram.bin.equal.count;

import org.welnoren.model2.algorithm.histogram.bin.Bin;
import org.welnoren.model2.algorithm.histogram.bin.sizeable.Sizeable;

/**
 * binSize bins holding as many values each as possible (quantiles).
 */
public interface EqualCount extends Bin, Sizeable {
}
