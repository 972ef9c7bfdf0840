/*
 * Exposes whether a subject's value is null as a Boolean, with factories for the plain and the
 * negated form.
 */
package org.util.jgoodies.binding.converter;

import com.jgoodies.binding.value.ValueModel;

import org.util.jgoodies.binding.value.AbstractNewValueConverter;

/**
 * Read-only Boolean: whether the subject value is null (or, negated, not null).
 */
public class IsNullConverter extends AbstractNewValueConverter {

	private final boolean negated;

	public IsNullConverter(ValueModel subject, boolean negated) {
		super(subject);
		this.negated = negated;
	}

	public static IsNullConverter isNullConverter(ValueModel subject) {
		return new IsNullConverter(subject, false);
	}

	public static IsNullConverter isNotNullConverter(ValueModel subject) {
		return new IsNullConverter(subject, true);
	}

	@Override
	public Boolean convertFromSubject(Object subjectValue) {
		// The inequality flips the test when negated: a null value gives true plain and false
		// negated, and any other value the opposite.
		return (subjectValue == null) != negated;
	}

	@Override
	public void setValue(Object newValue) {
		// Any write throws; the Boolean never sets the subject.
		throw new UnsupportedOperationException();
	}
}
