/*
 * Exposes a subject's value as a Boolean: true when its runtime class is the given type or one of
 * its subtypes.
 */
package org.util.jgoodies.binding.converter;

import com.jgoodies.binding.value.ValueModel;

import org.util.jgoodies.binding.value.AbstractNewValueConverter;

/**
 * Read-only Boolean: whether the subject value is an instance of the given type (null is not).
 */
public class IsAssignableFromConverter extends AbstractNewValueConverter {

	private final Class<?> type;

	public IsAssignableFromConverter(ValueModel subject, Class<?> type) {
		super(subject);
		this.type = type;
	}

	public static IsAssignableFromConverter isAssignableFromConverter(ValueModel subject,
			Class<?> type) {
		return new IsAssignableFromConverter(subject, type);
	}

	@Override
	public Boolean convertFromSubject(Object subjectValue) {
		// A null value gives false; with type Number, an Integer gives true and a String gives
		// false.
		return subjectValue != null && type.isAssignableFrom(subjectValue.getClass());
	}

	@Override
	public void setValue(Object newValue) {
		// Any write throws, so the model can only be read.
		throw new UnsupportedOperationException();
	}
}
