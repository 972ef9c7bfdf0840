// Stand-in for FisPro's MfTriangularUtils: fits a triangle to a range.
package org.fispro.fis.mf.triangular;

import static org.fispro.fis.mf.MfUtils.round;

import com.google.common.collect.Range;

public final class MfTriangularUtils {

	private MfTriangularUtils() {
	}

	/** Minimum, middle and maximum of the range, rounded to the given significant digits. */
	public static void initializeMfTriangularWithRange(MfTriangular mf, Range<Double> range,
			int significantDigits) {
		if (range == null) {
			return;
		}
		double minimum = range.lowerEndpoint(), maximum = range.upperEndpoint();
		mf.setParameters(round(minimum, significantDigits),
				round((minimum + maximum) / 2, significantDigits), round(maximum, significantDigits));
	}
}
