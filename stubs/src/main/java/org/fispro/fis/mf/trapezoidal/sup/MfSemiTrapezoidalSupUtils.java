// Stand-in for FisPro's MfSemiTrapezoidalSupUtils: fits an increasing MF to a range.
package org.fispro.fis.mf.trapezoidal.sup;

import static org.fispro.fis.mf.MfUtils.round;

import com.google.common.collect.Range;

public final class MfSemiTrapezoidalSupUtils {

	private MfSemiTrapezoidalSupUtils() {
	}

	/** 0 at the minimum of the range, rising to 1 at its maximum. */
	public static void initializeMfSemiTrapezoidalSupWithRange(MfSemiTrapezoidalSup mf,
			Range<Double> range, int significantDigits) {
		if (range == null) {
			return;
		}
		double maximum = round(range.upperEndpoint(), significantDigits);
		mf.setParameters(round(range.lowerEndpoint(), significantDigits), maximum, maximum);
	}
}
