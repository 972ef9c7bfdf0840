/*
 * An interval XY dataset whose backing Distribution can be replaced; PROPERTY_DISTRIBUTION names
 * that property.
 */
package org.welnoren.swing.model2.algorithm.histogram.distribution;

import org.welnoren.model2.algorithm.histogram.distribution.Distribution;
import org.jfree.data.xy.IntervalXYDataset;

public interface DistributionDataset extends IntervalXYDataset {

	public static final String PROPERTY_DISTRIBUTION = "distribution";
	
	void setDistribution(Distribution distribution);
	
}
