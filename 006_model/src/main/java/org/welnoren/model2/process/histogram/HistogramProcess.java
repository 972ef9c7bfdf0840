package org.welnoren.model2.process.histogram;

import org.welnoren.model2.algorithm.histogram.distribution.Distribution;

/**
 * A histogram of some values: the distribution for the chosen bins (bound property
 * "distribution") and the Sturges number of bins of the values (property "defaultBinSize").
 */
public interface HistogramProcess {

	Distribution getDistribution();

	int getDefaultBinSize();
}
