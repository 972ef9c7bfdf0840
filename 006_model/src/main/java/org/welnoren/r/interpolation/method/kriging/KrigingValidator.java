/*
 * Checks a kriging method's settings through one shared stateless instance, adding one localized
 * error per failed rule to a fresh result.
 */
package org.welnoren.r.interpolation.method.kriging;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import org.welnoren.i18n.WelnorenLocale;

public class KrigingValidator implements Validator<KrigingMethod> {

	private static final KrigingValidator INSTANCE = new KrigingValidator();

	public static KrigingValidator getInstance() {
		return INSTANCE;
	}

	@Override
	public ValidationResult validate(KrigingMethod method) {
		ValidationResult result = new ValidationResult();
		// A model without a fitting has nothing to krige with, so both cases give the same error.
		if (method.getModel() == null || method.getModel().getFitting() == null) {
			result.addError(WelnorenLocale.getWelnorenString("ImportAVariogram.text"));
		}
		// One error covers every neighbour fault, formatted with the location count: with 12
		// locations, nMin 3 and nMax 15 fails since 15 exceeds 12, while 1 to 12 passes.
		if (method.getnMin() == null || method.getnMax() == null || method.getnMin() < 1
				|| method.getnMin() > method.getnMax() || method.getnMax() > method.getMaxNMax()) {
			result.addError(String.format(WelnorenLocale.getWelnorenString("NeighboursBetween.pattern"),
					method.getMaxNMax()));
		}
		if (method.getMaxDistance() != null && method.getMaxDistance() <= 0) {
			result.addError(WelnorenLocale.getWelnorenString("MaxDistanceMustBePositive.text"));
		}
		return result;
	}
}
