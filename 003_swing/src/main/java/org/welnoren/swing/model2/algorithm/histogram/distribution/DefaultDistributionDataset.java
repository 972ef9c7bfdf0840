/*
 * Exposes a Distribution as a one-series JFreeChart interval dataset for drawing a histogram. Item
 * i is a bar running from break i to break i+1 on X and from 0 to count i on Y. Every accessor
 * that takes a series index rejects any value other than 0 through Preconditions.checkArgument.
 */
package org.welnoren.swing.model2.algorithm.histogram.distribution;

import com.google.common.base.Preconditions;

import org.welnoren.model2.algorithm.histogram.distribution.Distribution;
import org.jfree.data.xy.AbstractIntervalXYDataset;

public class DefaultDistributionDataset extends
		AbstractIntervalXYDataset implements DistributionDataset {

	private Distribution distribution;

	/**
	 * This reads the next break, so the breaks list needs one more entry than counts. With breaks
	 * [0,10,20] and counts [3,5], item 1 spans X 10 to 20 and Y 0 to 5.
	 */
	@Override
	public Number getEndX(int series, int item) {
		Preconditions.checkArgument(series == 0);
		return this.getX(series, item + 1);
	}

	@Override
	public Number getEndY(int series, int item) {
		Preconditions.checkArgument(series == 0);
		return this.getY(series, item);
	}

	@Override
	public int getItemCount(int series) {
		Preconditions.checkArgument(series == 0);
		return this.distribution.getCounts().size();
	}

	@Override
	public int getSeriesCount() {
		return 1;
	}

	@Override
	public Comparable<?> getSeriesKey(int series) {
		Preconditions.checkArgument(series == 0);
		return this.distribution.getName();
	}

	@Override
	public Number getStartX(int series, int item) {
		Preconditions.checkArgument(series == 0);
		return this.getX(series, item);
	}

	@Override
	public Number getStartY(int series, int item) {
		Preconditions.checkArgument(series == 0);
		return 0;
	}

	@Override
	public Number getX(int series, int item) {
		Preconditions.checkArgument(series == 0);
		return this.distribution.getBreaks().get(item);
	}

	@Override
	public Number getY(int series, int item) {
		Preconditions.checkArgument(series == 0);
		return this.distribution.getCounts().get(item);
	}

	/**
	 * Fires a dataset change so attached charts redraw; the constructor assigns without firing
	 * because nothing can be listening yet.
	 */
	@Override
	public void setDistribution(Distribution distribution) {
		this.distribution = distribution;
		this.fireDatasetChanged();
	}

	public DefaultDistributionDataset(Distribution distribution) {
		super();
		this.distribution = distribution;
	}

}
