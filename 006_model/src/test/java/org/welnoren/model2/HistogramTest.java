/*
 * Tests how Histogram turns values into breaks and counts under each bin model: the default
 * Sturges width, equal-count quantile bins, equal-width bins and custom breaks.
 */
package org.welnoren.model2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.welnoren.model2.algorithm.histogram.Histogram;
import org.welnoren.model2.algorithm.histogram.bin.custom.CustomModel;
import org.welnoren.model2.algorithm.histogram.bin.equal.count.EqualCountModel;
import org.welnoren.model2.algorithm.histogram.bin.equal.width.EqualWidthModel;
import org.welnoren.model2.algorithm.histogram.bin.sturges.Sturges;
import org.welnoren.model2.algorithm.histogram.distribution.Distribution;

class HistogramTest {

	@Test
	void sturgesCutsEqualWidthBinsByTheNumberOfValues() {
		Distribution distribution = new Histogram().getDistribution("v", new double[] { 8, 1, 2, 3, 4, 5, 6, 7 });
		// Eight values give four bins over 1..8, each 7 / 4 = 1.75 wide; input order does not
		// matter.
		assertEquals(Arrays.asList(1d, 2.75, 4.5, 6.25, 8d), distribution.getBreaks());
		assertEquals(Arrays.asList(2, 2, 2, 2), distribution.getCounts());
		// The counts fit ⌈log2 n⌉ + 1: 3 + 1 = 4 for 8, 4 + 1 = 5 for 9, and 0 + 1 = 1 for a
		// single value.
		assertEquals(4, Sturges.getBinSize(8));
		assertEquals(5, Sturges.getBinSize(9));
		assertEquals(1, Sturges.getBinSize(1));
	}

	@Test
	void equalCountEqualWidthAndCustomBins() {
		EqualCountModel equalCount = new EqualCountModel();
		equalCount.setBinSize(2);
		Distribution quantiles = new Histogram(equalCount).getDistribution("v", new double[] { 1, 1, 1, 1, 2, 3, 4, 5 });
		// The middle break lands on 2, so the four 1s fill the first bin and 2..5 the last, which
		// includes its top break.
		assertEquals(Arrays.asList(1d, 2d, 5d), quantiles.getBreaks());
		assertEquals(Arrays.asList(4, 4), quantiles.getCounts());

		Distribution constant = new Histogram(new EqualWidthModel()).getDistribution("v", new double[] { 3, 3, 3 });
		// Equal values give zero width, yet a single bin holds all three.
		assertEquals(Arrays.asList(3), constant.getCounts());

		CustomModel custom = new CustomModel();
		custom.setBreaks(Arrays.asList(10d, 0d, 5d));
		Distribution breaks = new Histogram(custom).getDistribution("v", new double[] { 0, 4.9, 5, 10, 11, Double.NaN });
		// Breaks given out of order are sorted; 0 and 4.9 fall below 5, 5 and 10 in the top bin,
		// and 11 and NaN in none.
		assertEquals(Arrays.asList(0d, 5d, 10d), breaks.getBreaks());
		assertEquals(Arrays.asList(2, 2), breaks.getCounts());
	}
}
