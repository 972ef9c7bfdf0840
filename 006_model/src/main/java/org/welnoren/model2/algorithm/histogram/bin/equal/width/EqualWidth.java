package org.welnoren.model2.algorithm.histogram.bin.equal.width;

import org.welnoren.model2.algorithm.histogram.bin.Bin;
import org.welnoren.model2.algorithm.histogram.bin.sizeable.Sizeable;

/**
 * binSize bins of equal width.
 */
public interface EqualWidth extends Bin, Sizeable {
}
