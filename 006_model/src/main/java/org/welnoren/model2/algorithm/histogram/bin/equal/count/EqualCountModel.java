/*
 * Chooses quantile breaks so that each bin holds about the same number of values. The breaks are
 * taken from the sorted values Histogram passes in. binSize is a bound property with a default of
 * 10.
 */
package org.welnoren.model2.algorithm.histogram.bin.equal.count;

import java.util.ArrayList;
import java.util.List;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.histogram.bin.AbstractBin;
import org.welnoren.model2.algorithm.histogram.bin.BinVisitor;

@SuppressWarnings("serial")
public class EqualCountModel extends AbstractBin implements EqualCount {

	private int binSize = 10;

	@Override
	public int getBinSize() {
		return binSize;
	}

	@Override
	public void setBinSize(int binSize) {
		int oldBinSize = this.binSize;
		this.binSize = binSize;
		firePropertyChange("binSize", oldBinSize, binSize);
	}

	/** Break i is the value of rank i * n / binSize; the last break is the greatest value. */
	@Override
	public List<Double> getBreaks(double[] sortedValues) {
		List<Double> breaks = new ArrayList<Double>();
		int n = sortedValues.length;
		// No values give no breaks, and Histogram then builds an empty distribution.
		if (n > 0) {
			for (int i = 0; i < binSize; i++) {
				// The long cast keeps i * n from overflowing an int. For example, with n = 5 and
				// binSize = 2, ranks 0 and 2 are taken and the maximum is added, giving breaks v0,
				// v2, v4. If binSize is greater than n, ranks repeat: n = 2 and binSize = 4 take
				// ranks 0, 0, 1, 1, and the repeated breaks make empty bins.
				breaks.add(sortedValues[(int) ((long) i * n / binSize)]);
			}
			breaks.add(sortedValues[n - 1]);
		}
		return breaks;
	}

	@Override
	public String getName() {
		return WelnorenLocale.getWelnorenString("EqualCount.text");
	}

	@Override
	protected void accept(BinVisitor binVisitor) {
		binVisitor.visit(this);
	}
}
