package org.util.swing.jgoodies.validation;

import java.beans.PropertyChangeListener;

import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.validation.ValidationResultModel;
import com.jgoodies.validation.Validator;
import com.jgoodies.validation.util.DefaultValidationResultModel;

/**
 * Validates the value of a value model each time it changes.
 */
public class ValueModelValidationSupport<T> implements ValidationSupport {

	private final ValueModel valueModel;
	private final Validator<T> validator;
	private final Class<T> valueClass;
	private final ValidationResultModel validationResultModel = new DefaultValidationResultModel();
	private final PropertyChangeListener valueChangeHandler = evt -> updateValidationResultModel();

	public ValueModelValidationSupport(ValueModel valueModel, Validator<T> validator, Class<T> valueClass) {
		this.valueModel = valueModel;
		this.validator = validator;
		this.valueClass = valueClass;
		valueModel.addValueChangeListener(valueChangeHandler);
		updateValidationResultModel();
	}

	@Override
	public ValidationResultModel getValidationResultModel() {
		return validationResultModel;
	}

	@Override
	public void updateValidationResultModel() {
		validationResultModel.setResult(validator.validate(valueClass.cast(valueModel.getValue())));
	}

	@Override
	public void release() {
		valueModel.removeValueChangeListener(valueChangeHandler);
	}
}
