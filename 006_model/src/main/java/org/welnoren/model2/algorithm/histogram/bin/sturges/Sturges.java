package org.welnoren.model2.algorithm.histogram.bin.sturges;

import org.welnoren.model2.algorithm.histogram.bin.Bin;

/**
 * Equal width bins, as many as Sturges' rule gives for the number of values.
 */
public interface Sturges extends Bin {

	/** Sturges' rule: ceil(log2 n) + 1 bins for n values (0 for none). */
	static int getBinSize(int n) {
		return n <= 0 ? 0 : 32 - Integer.numberOfLeadingZeros(n - 1) + 1;
	}
}
