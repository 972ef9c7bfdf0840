/*
 * Picks equal-width breaks whose number of bins comes from Sturges.getBinSize for the count of
 * values, so more data gives more bins.
 */
package org.welnoren.model2.algorithm.histogram.bin.sturges;

import java.util.List;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.histogram.bin.AbstractBin;
import org.welnoren.model2.algorithm.histogram.bin.BinVisitor;

@SuppressWarnings("serial")
public class DefaultSturges extends AbstractBin implements Sturges {

	@Override
	public List<Double> getBreaks(double[] sortedValues) {
		// For example, 100 values give 32 - 25 + 1 = 8 bins, since 99 fits in 7 bits. A single
		// value gives 1 bin, and no values give no breaks.
		return getEqualWidthBreaks(sortedValues, Sturges.getBinSize(sortedValues.length));
	}

	@Override
	public String getName() {
		return WelnorenLocale.getWelnorenString("Sturges.text");
	}

	@Override
	protected void accept(BinVisitor binVisitor) {
		binVisitor.visit(this);
	}
}
