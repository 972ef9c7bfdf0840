package org.util.jgoodies.binding.value;

import com.jgoodies.binding.value.AbstractConverter;
import com.jgoodies.binding.value.ValueModel;

import java.beans.PropertyChangeListener;

import javax.annotation.Nullable;

/**
 * A converter that tells its listeners only the converted new value: the old subject value is
 * never converted, as it may no longer be convertible.
 */
public abstract class AbstractNewValueConverter extends AbstractConverter {

	protected AbstractNewValueConverter(ValueModel subject) {
		super(subject);
	}

	/**
	 * Converts the subject value, null included; subclasses override it to give null a meaning.
	 */
	protected Object convertFromNullableSubject(@Nullable Object subjectValue) {
		return convertFromSubject(subjectValue);
	}

	@Override
	public Object getValue() {
		return convertFromNullableSubject(subject.getValue());
	}

	@Override
	protected PropertyChangeListener createValueChangeHandler() {
		return evt -> fireValueChange(null, getValue(), true);
	}
}
