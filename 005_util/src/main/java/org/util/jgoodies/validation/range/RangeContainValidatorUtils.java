/*
 * Builds Validators from Guava Ranges; each call of the returned validator makes a new result,
 * which stays empty when the value lies in the range.
 */
package org.util.jgoodies.validation.range;

import com.google.common.collect.Range;
import com.jgoodies.validation.Severity;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;
import com.jgoodies.validation.message.SimpleValidationMessage;

import org.util.i18n.UtilLocale;

public final class RangeContainValidatorUtils {

	private RangeContainValidatorUtils() {
	}

	/**
	 * A value outside the range gives one message of the given severity, keyed by the name.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static <T extends Comparable<?>> Validator<T> rangeValidator(final Range<T> range,
			final String name, final Severity severity) {
		return value -> {
			ValidationResult validationResult = new ValidationResult();
			// The raw casts let contains take the value despite the wildcard bound of T.
			if (!((Range) range).contains((Comparable) value)) {
				// The range appears in its string form, for example [1..10].
				validationResult.add(new SimpleValidationMessage(
						UtilLocale.getUtilPatternString("NotInRange.pattern", name, range), severity,
						name));
			}
			return validationResult;
		};
	}
}
