/*
 * Derives one read-only value from two ValueModels: the constructor registers one listener on
 * both, and a change of either makes this model fire its freshly computed value. getValue
 * recomputes from both subjects on each call through convertFromNullableSubjects, which subclasses
 * can override to map nulls. The listener stays on both subjects until release is called.
 */
package org.util.jgoodies.binding.value;

import com.jgoodies.binding.value.AbstractValueModel;
import com.jgoodies.binding.value.ValueModel;

import java.beans.PropertyChangeListener;

import javax.annotation.Nullable;

/**
 * Read-only value computed from the values of two subjects, updated when either changes.
 */
public abstract class AbstractNewValueBinaryConverter extends AbstractValueModel {

	protected final ValueModel subject1;
	protected final ValueModel subject2;
	/**
	 * The old value is not recomputed from the previous subject values; null is passed in its
	 * place.
	 */
	private final PropertyChangeListener subjectChangeHandler = evt -> fireValueChange(null,
			getValue(), true);

	protected AbstractNewValueBinaryConverter(ValueModel subject1, ValueModel subject2) {
		this.subject1 = subject1;
		this.subject2 = subject2;
		subject1.addValueChangeListener(subjectChangeHandler);
		subject2.addValueChangeListener(subjectChangeHandler);
	}

	public abstract Object convertFromSubjects(Object subjectValue1, Object subjectValue2);

	protected Object convertFromNullableSubjects(@Nullable Object subjectValue1,
			@Nullable Object subjectValue2) {
		return convertFromSubjects(subjectValue1, subjectValue2);
	}

	@Override
	public Object getValue() {
		return convertFromNullableSubjects(subject1.getValue(), subject2.getValue());
	}

	@Override
	public void setValue(Object newValue) {
		throw new UnsupportedOperationException();
	}

	public void release() {
		subject1.removeValueChangeListener(subjectChangeHandler);
		subject2.removeValueChangeListener(subjectChangeHandler);
	}
}
