/*
 * Checks a Yield before cleanup and reports an error when its trim is not positive.
 */
package org.welnoren.swing.model2.process.geovit.yield;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import org.welnoren.model2.algorithm.geovit.yield.Yield;
import org.util.jgoodies.validation.ComparableValidationUtils;

public class YieldCleanupValidator implements Validator<Yield> {

	@Override
	public ValidationResult validate(Yield yield) {
		return validateTrim(yield.getTrim());
	}

	private ValidationResult validateTrim(double trim) {
		ValidationResult validationResult = new ValidationResult();
		// The check is strict: a trim of 0.0 or -1.5 adds an error labelled Trim, while 0.1 passes
		// with an empty result.
		ComparableValidationUtils.checkError(validationResult, "Trim",
				trim).greater(0.0);
		return validationResult;
	}

}
