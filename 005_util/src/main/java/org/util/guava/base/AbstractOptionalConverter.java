package org.util.guava.base;

import com.google.common.base.Optional;
import com.jgoodies.binding.value.ValueModel;

import org.util.jgoodies.binding.value.AbstractNewValueConverter;

/**
 * Boolean view of a model holding a Guava Optional: true when present. Setting true stores
 * Optional.fromNullable(ofValue()), setting false stores Optional.absent().
 */
public abstract class AbstractOptionalConverter extends AbstractNewValueConverter {

	protected AbstractOptionalConverter(ValueModel optionalModel) {
		super(optionalModel);
	}

	/** The value stored when the optional becomes present. */
	protected abstract Object ofValue();

	protected void ofAction() {
		subject.setValue(Optional.fromNullable(ofValue()));
	}

	protected void absentAction() {
		subject.setValue(Optional.absent());
	}

	@Override
	public Boolean convertFromSubject(Object subjectValue) {
		return subjectValue != null && ((Optional<?>) subjectValue).isPresent();
	}

	@Override
	public void setValue(Object newValue) {
		if (Boolean.TRUE.equals(newValue)) {
			ofAction();
		} else {
			absentAction();
		}
	}
}
