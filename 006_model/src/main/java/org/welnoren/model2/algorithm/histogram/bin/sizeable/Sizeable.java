package org.welnoren.model2.algorithm.histogram.bin.sizeable;

/**
 * A bin with a chosen number of bins (bound property "binSize").
 */
public interface Sizeable {

	int getBinSize();

	void setBinSize(int binSize);
}
