/*
 * Checks an inverse-distance method's settings through one shared stateless instance, adding one
 * localized error per broken rule to a fresh result; an empty result means the settings pass.
 */
package org.welnoren.r.interpolation.method.inversedistance;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import org.welnoren.i18n.WelnorenLocale;

public class InverseDistanceValidator implements Validator<InverseDistanceMethod> {

	private static final InverseDistanceValidator INSTANCE = new InverseDistanceValidator();

	public static InverseDistanceValidator getInstance() {
		return INSTANCE;
	}

	@Override
	public ValidationResult validate(InverseDistanceMethod method) {
		ValidationResult result = new ValidationResult();
		// A missing power fails, as does zero or below; the distance limit is optional, so only a
		// set value of zero or below fails.
		if (method.getWeightingPower() == null || method.getWeightingPower() <= 0) {
			result.addError(WelnorenLocale.getWelnorenString("WeightingPowerMustBePositive.text"));
		}
		if (method.getMaxDistance() != null && method.getMaxDistance() <= 0) {
			result.addError(WelnorenLocale.getWelnorenString("MaxDistanceMustBePositive.text"));
		}
		return result;
	}
}
