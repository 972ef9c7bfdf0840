/*
 * Helpers that build ValidationResults: one joins per-position validations of parallel lists, the
 * other holds a single error.
 */
package org.util.jgoodies.validation;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import java.util.List;

public final class ValidationResultUtils {

	private ValidationResultUtils() {
	}

	/**
	 * Validates each object with the validator at the same position and joins the results.
	 */
	public static <T> ValidationResult validateAll(List<? extends T> objects,
			List<? extends Validator<? super T>> validators) {
		ValidationResult validationResult = new ValidationResult();
		// Driven by the size of objects: validators needs at least as many entries, and extra ones
		// are not used.
		for (int i = 0; i < objects.size(); i++) {
			validationResult.addAllFrom(validators.get(i).validate(objects.get(i)));
		}
		return validationResult;
	}

	public static ValidationResult validationResultError(String message) {
		return new ValidationResult().addError(message);
	}
}
