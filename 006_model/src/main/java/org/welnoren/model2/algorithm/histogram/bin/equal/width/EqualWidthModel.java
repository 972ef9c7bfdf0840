/*
 * Cuts the value range into binSize slices of equal width, using the break computation in
 * AbstractBin. binSize is a bound property with a default of 10.
 */
package org.welnoren.model2.algorithm.histogram.bin.equal.width;

import java.util.List;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.histogram.bin.AbstractBin;
import org.welnoren.model2.algorithm.histogram.bin.BinVisitor;

@SuppressWarnings("serial")
public class EqualWidthModel extends AbstractBin implements EqualWidth {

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

	@Override
	public List<Double> getBreaks(double[] sortedValues) {
		// For example, values from 0 to 10 with binSize 4 give breaks 0, 2.5, 5, 7.5, 10. If all
		// values are equal, a single bin [v, v] results.
		return getEqualWidthBreaks(sortedValues, binSize);
	}

	@Override
	public String getName() {
		return WelnorenLocale.getWelnorenString("EqualWidth.text");
	}

	@Override
	protected void accept(BinVisitor binVisitor) {
		binVisitor.visit(this);
	}
}
