/*
 * checkError wraps a result, a key and a value in an ErrorChecker whose checks return it, so
 * several can be chained, each adding to the same result.
 */
package org.util.jgoodies.validation;

import com.jgoodies.validation.ValidationResult;

import org.util.i18n.UtilLocale;

public final class ComparableValidationUtils {

	private ComparableValidationUtils() {
	}

	/**
	 * Checks of a value that add an error, keyed and named by the key, to the result when they
	 * fail.
	 */
	public static final class ErrorChecker<T extends Comparable<? super T>> {

		/**
		 * Errors go into this caller-supplied result.
		 */
		private final ValidationResult validationResult;
		private final String key;
		private final T value;

		private ErrorChecker(ValidationResult validationResult, String key, T value) {
			this.validationResult = validationResult;
			this.key = key;
			this.value = value;
		}

		public ErrorChecker<T> greater(T bound) {
			// Null fails the check, and so does equality: value 5 with bound 5 gives compareTo 0
			// and an error.
			if (value == null || value.compareTo(bound) <= 0) {
				validationResult.addError(
						UtilLocale.getUtilPatternString("MustBeGreaterThan.pattern", key, bound), key);
			}
			return this;
		}
	}

	public static <T extends Comparable<? super T>> ErrorChecker<T> checkError(
			ValidationResult validationResult, String key, T value) {
		return new ErrorChecker<T>(validationResult, key, value);
	}
}
