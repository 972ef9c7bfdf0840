package org.util.object;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

/**
 * The name of a Named must not be blank nor the name of one of the given Nameds.
 */
public class UniqueNotEmptyNamedValidator<T extends Named> implements Validator<T> {

	private final Iterable<? extends Named> nameds;

	public UniqueNotEmptyNamedValidator(Iterable<? extends Named> nameds) {
		this.nameds = nameds;
	}

	@Override
	public ValidationResult validate(T named) {
		return new UniqueNotEmptyNameValidator(NamedUtils.toNames(nameds)).validate(named.getName());
	}
}
