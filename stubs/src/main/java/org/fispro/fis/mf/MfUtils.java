// Stand-in for FisPro's MF helpers: rounding to significant digits and standard fuzzy partitions.
package org.fispro.fis.mf;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;

import org.fispro.fis.mf.triangular.MfTriangular;
import org.fispro.fis.mf.trapezoidal.inf.MfSemiTrapezoidalInf;
import org.fispro.fis.mf.trapezoidal.sup.MfSemiTrapezoidalSup;

public final class MfUtils {

	private MfUtils() {
	}

	public static double round(double value, int significantDigits) {
		if (value == 0 || Double.isNaN(value) || Double.isInfinite(value)) {
			return value;
		}
		return new BigDecimal(value).round(new MathContext(significantDigits)).doubleValue();
	}

	/**
	 * A strong fuzzy partition of the given granularity over [minimum, maximum]: a semi-trapezoidal
	 * inf, triangles, then a semi-trapezoidal sup, centred on equally spaced points, named 1..g.
	 */
	public static List<Mf> createPartition(int granularity, double minimum, double maximum) {
		List<Mf> mfs = new ArrayList<>();
		double step = (maximum - minimum) / (granularity - 1);
		for (int i = 0; i < granularity; i++) {
			double center = minimum + i * step;
			Mf mf;
			if (i == 0) {
				mf = new MfSemiTrapezoidalInf();
				mf.setParameters(minimum, center, center + step);
			} else if (i == granularity - 1) {
				mf = new MfSemiTrapezoidalSup();
				mf.setParameters(center - step, center, maximum);
			} else {
				mf = new MfTriangular();
				mf.setParameters(center - step, center, center + step);
			}
			mf.setName(String.valueOf(i + 1));
			mfs.add(mf);
		}
		return mfs;
	}
}
