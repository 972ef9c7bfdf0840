// Stand-in for FisPro's MfTrapezoidalUtils: fits a trapezoid to a range.
package org.fispro.fis.mf.trapezoidal;

import static org.fispro.fis.mf.MfUtils.round;

import com.google.common.collect.Range;

public final class MfTrapezoidalUtils {

	private MfTrapezoidalUtils() {
	}

	/** The range split in thirds: the core covers the middle third. */
	public static void initializeMfTrapezoidalWithRange(MfTrapezoidal mf, Range<Double> range,
			int significantDigits) {
		if (range == null) {
			return;
		}
		double minimum = range.lowerEndpoint(), maximum = range.upperEndpoint();
		double third = (maximum - minimum) / 3;
		mf.setParameters(round(minimum, significantDigits), round(minimum + third, significantDigits),
				round(maximum - third, significantDigits), round(maximum, significantDigits));
	}
}
