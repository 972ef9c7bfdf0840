/*
 * Validates the value held by a value model, cast to the given class, and keeps the result in its
 * own result model. When the value is replaced, the listener moves onto the new value if it is an
 * observable bean, so edits inside it also trigger validation; release() removes both listeners.
 */
package org.util.swing.jgoodies.validation;

import java.beans.PropertyChangeListener;

import com.jgoodies.binding.beans.BeanUtils;
import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.validation.ValidationResultModel;
import com.jgoodies.validation.Validator;
import com.jgoodies.validation.util.DefaultValidationResultModel;

/**
 * Validates the value of a value model each time it changes, or one of its own properties changes.
 */
public class ValueModelValidationSupport<T> implements ValidationSupport {

	private final ValueModel valueModel;
	private final Validator<T> validator;
	private final Class<T> valueClass;
	private final ValidationResultModel validationResultModel = new DefaultValidationResultModel();
	/**
	 * Fires on edits inside the held bean; the value itself is unchanged, so only validation runs.
	 */
	private final PropertyChangeListener beanChangeHandler = evt -> updateValidationResultModel();
	/**
	 * Fires when the model gets a new value: the listener leaves the old bean for the new one
	 * before validating.
	 */
	private final PropertyChangeListener valueChangeHandler = evt -> {
		observeValue();
		updateValidationResultModel();
	};
	/** The value, while it is an observable bean (e.g. a neighborhood whose length is edited). */
	private Object observedValue;

	public ValueModelValidationSupport(ValueModel valueModel, Validator<T> validator, Class<T> valueClass) {
		this.valueModel = valueModel;
		this.validator = validator;
		this.valueClass = valueClass;
		valueModel.addValueChangeListener(valueChangeHandler);
		observeValue();
		updateValidationResultModel();
	}

	private void releaseValue() {
		if (observedValue != null) {
			BeanUtils.removePropertyChangeListener(observedValue, beanChangeHandler);
			observedValue = null;
		}
	}

	private void observeValue() {
		releaseValue();
		Object value = valueModel.getValue();
		if (value != null && BeanUtils.supportsBoundProperties(value.getClass())) {
			BeanUtils.addPropertyChangeListener(value, beanChangeHandler);
			observedValue = value;
		}
	}

	@Override
	public ValidationResultModel getValidationResultModel() {
		return validationResultModel;
	}

	@Override
	public void updateValidationResultModel() {
		// A null value passes the cast; a value of another class makes the cast throw
		// ClassCastException.
		validationResultModel.setResult(validator.validate(valueClass.cast(valueModel.getValue())));
	}

	@Override
	public void release() {
		valueModel.removeValueChangeListener(valueChangeHandler);
		releaseValue();
	}
}
