// Stand-in for FisPro's MfSemiTrapezoidalInfUtils: fits a decreasing MF to a range.
package org.fispro.fis.mf.trapezoidal.inf;

import static org.fispro.fis.mf.MfUtils.round;

import com.google.common.collect.Range;

public final class MfSemiTrapezoidalInfUtils {

	private MfSemiTrapezoidalInfUtils() {
	}

	/** 1 at the minimum of the range, falling to 0 at its maximum. */
	public static void initializeMfSemiTrapezoidalInfWithRange(MfSemiTrapezoidalInf mf,
			Range<Double> range, int significantDigits) {
		if (range == null) {
			return;
		}
		double minimum = round(range.lowerEndpoint(), significantDigits);
		mf.setParameters(minimum, minimum, round(range.upperEndpoint(), significantDigits));
	}
}
