package org.welnoren.model2.process.variogram.fitting;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import org.welnoren.i18n.WelnorenLocale;

/**
 * A usable fitting has a known model, a nugget and a partial sill not negative and not both zero,
 * and a positive finite range.
 */
public class FittingValidator implements Validator<Fitting> {

	@Override
	public ValidationResult validate(Fitting fitting) {
		ValidationResult result = new ValidationResult();
		if (fitting == null || fitting.getMethod() == null) {
			result.addError(WelnorenLocale.getWelnorenString("UnknownVariogramModel.text"));
			return result;
		}
		if (!(fitting.getNugget() >= 0) || !(fitting.getSill() >= 0) || !(fitting.getNugget() + fitting.getSill() > 0)) {
			result.addError(WelnorenLocale.getWelnorenString("InvalidVariogramSill.text"));
		}
		if (!(fitting.getA1() > 0) || Double.isInfinite(fitting.getA1())) {
			result.addError(WelnorenLocale.getWelnorenString("InvalidVariogramRange.text"));
		}
		return result;
	}
}
