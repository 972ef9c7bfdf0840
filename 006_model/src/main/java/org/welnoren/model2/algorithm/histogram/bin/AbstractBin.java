package org.welnoren.model2.algorithm.histogram.bin;

import java.util.ArrayList;
import java.util.List;

import com.jgoodies.binding.beans.Model;

import net.sf.jga.fn.Visitor;

/**
 * Base of the bins: visitor dispatch and the equal width breaks.
 */
@SuppressWarnings("serial")
public abstract class AbstractBin extends Model implements Bin {

	@Override
	public void accept(Visitor visitor) {
		if (visitor instanceof BinVisitor) {
			accept((BinVisitor) visitor);
		} else {
			visitor.visit(this);
		}
	}

	protected abstract void accept(BinVisitor binVisitor);

	/** binSize bins of equal width from the least to the greatest value (one bin if all equal). */
	protected static List<Double> getEqualWidthBreaks(double[] sortedValues, int binSize) {
		List<Double> breaks = new ArrayList<Double>();
		if (sortedValues.length > 0) {
			double min = sortedValues[0];
			double max = sortedValues[sortedValues.length - 1];
			int bins = max > min ? binSize : 1;
			for (int i = 0; i < bins; i++) {
				breaks.add(min + (max - min) * i / bins);
			}
			breaks.add(max);
		}
		return breaks;
	}

	@Override
	public String toString() {
		return getName();
	}
}
