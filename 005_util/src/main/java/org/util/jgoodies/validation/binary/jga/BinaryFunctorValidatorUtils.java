package org.util.jgoodies.validation.binary.jga;

import com.jgoodies.validation.Severity;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.message.SimpleValidationMessage;

import org.util.i18n.UtilLocale;
import org.util.jgoodies.validation.binary.BinaryValidator;

public final class BinaryFunctorValidatorUtils {

	private BinaryFunctorValidatorUtils() {
	}

	/**
	 * The first value must be less than the second one; the names are those shown to the user.
	 * Missing values are not checked.
	 */
	public static <T extends Comparable<? super T>> BinaryValidator<T, T> createLessValidator(
			final String name1, final String name2, final Severity severity, Class<T> type) {
		return (value1, value2) -> {
			ValidationResult validationResult = new ValidationResult();
			if (value1 != null && value2 != null && value1.compareTo(value2) >= 0) {
				validationResult.add(new SimpleValidationMessage(
						UtilLocale.getUtilPatternString("MustBeLessThan.pattern", name1, name2),
						severity, name1));
			}
			return validationResult;
		};
	}
}
