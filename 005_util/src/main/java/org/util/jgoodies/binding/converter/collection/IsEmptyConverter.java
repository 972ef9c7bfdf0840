package org.util.jgoodies.binding.converter.collection;

import com.jgoodies.binding.value.ValueModel;

import java.util.Collection;

import org.util.jgoodies.binding.value.AbstractNewValueConverter;

/**
 * Read-only Boolean: whether the collection held by the subject is null or empty (or, negated,
 * holds at least one element).
 */
public class IsEmptyConverter extends AbstractNewValueConverter {

	private final boolean negated;

	public IsEmptyConverter(ValueModel subject, boolean negated) {
		super(subject);
		this.negated = negated;
	}

	public static IsEmptyConverter isEmptyConverter(ValueModel subject) {
		return new IsEmptyConverter(subject, false);
	}

	public static IsEmptyConverter isNotEmptyConverter(ValueModel subject) {
		return new IsEmptyConverter(subject, true);
	}

	@Override
	public Boolean convertFromSubject(Object subjectValue) {
		return (subjectValue == null || ((Collection<?>) subjectValue).isEmpty()) != negated;
	}

	@Override
	public void setValue(Object newValue) {
		throw new UnsupportedOperationException();
	}
}
