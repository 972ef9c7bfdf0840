package org.util.guava.base;

import com.google.common.base.Optional;
import com.jgoodies.binding.value.ValueModel;

import org.util.jgoodies.binding.value.AbstractNewValueConverter;

/**
 * The content of the Guava Optional held by the subject, or null when absent; setting null
 * stores Optional.absent().
 */
public class OptionalOrNullConverter extends AbstractNewValueConverter {

	public OptionalOrNullConverter(ValueModel optionalModel) {
		super(optionalModel);
	}

	@Override
	public Object convertFromSubject(Object subjectValue) {
		return subjectValue != null ? ((Optional<?>) subjectValue).orNull() : null;
	}

	@Override
	public void setValue(Object newValue) {
		subject.setValue(Optional.fromNullable(newValue));
	}
}
