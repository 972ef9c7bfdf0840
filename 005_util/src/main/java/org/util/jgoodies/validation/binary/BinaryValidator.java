package org.util.jgoodies.validation.binary;

import com.jgoodies.validation.ValidationResult;

/**
 * Validates two values against each other.
 */
public interface BinaryValidator<A, B> {

	ValidationResult validate(A value1, B value2);
}
