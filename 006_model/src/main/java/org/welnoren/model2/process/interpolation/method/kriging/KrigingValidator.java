/*
 * Checks a kriging method's settings and collects one message per failed rule. The upper bound on
 * nMax comes from the constructor.
 */
package org.welnoren.model2.process.interpolation.method.kriging;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import org.welnoren.i18n.WelnorenLocale;

/**
 * Kriging needs 1 <= nMin <= nMax <= maxNMax, a positive maximum distance when one is given, and a
 * variogram.
 */
public class KrigingValidator implements Validator<Kriging> {

	private final int maxNMax;

	public KrigingValidator(int maxNMax) {
		this.maxNMax = maxNMax;
	}

	@Override
	public ValidationResult validate(Kriging kriging) {
		ValidationResult result = new ValidationResult();
		Integer nMin = kriging.getnMin();
		Integer nMax = kriging.getnMax();
		// A single message covers every neighbour-count problem, null counts included, and is
		// formatted with maxNMax.
		if (nMin == null || nMax == null || nMin < 1 || nMax < nMin || nMax > maxNMax) {
			result.addError(String.format(WelnorenLocale.getWelnorenString("NeighboursBetween.pattern"), maxNMax));
		}
		// A NaN or non-positive distance fails; null passes.
		if (kriging.getMaxDistance() != null && !(kriging.getMaxDistance() > 0)) {
			result.addError(WelnorenLocale.getWelnorenString("MaxDistanceMustBePositive.text"));
		}
		// A missing fitting is reported here before Kriging.estimate() would throw for it at run
		// time.
		if (!kriging.getFitting().isPresent()) {
			result.addError(WelnorenLocale.getWelnorenString("NoVariogram.text"));
		}
		return result;
	}
}
