package org.welnoren.model2.algorithm.histogram.bin;

import java.util.List;

import net.sf.jga.fn.Visitable;

import org.util.object.Named;

/**
 * A way to cut values into bins; a BinVisitor tells its kind.
 */
public interface Bin extends Visitable, Named {

	/** The ascending breaks of the bins of the sorted values (none for no value). */
	List<Double> getBreaks(double[] sortedValues);
}
