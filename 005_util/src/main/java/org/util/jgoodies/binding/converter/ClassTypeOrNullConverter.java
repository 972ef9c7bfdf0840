package org.util.jgoodies.binding.converter;

import com.jgoodies.binding.value.ValueModel;

import org.util.jgoodies.binding.value.AbstractNewValueConverter;

/**
 * The subject value when it is of the given type, null otherwise; values set go to the subject.
 */
public class ClassTypeOrNullConverter extends AbstractNewValueConverter {

	private final Class<?> type;

	public ClassTypeOrNullConverter(ValueModel subject, Class<?> type) {
		super(subject);
		this.type = type;
	}

	@Override
	public Object convertFromSubject(Object subjectValue) {
		return type.isInstance(subjectValue) ? subjectValue : null;
	}

	@Override
	public void setValue(Object newValue) {
		subject.setValue(newValue);
	}
}
