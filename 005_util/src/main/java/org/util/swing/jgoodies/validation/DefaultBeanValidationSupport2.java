package org.util.swing.jgoodies.validation;

import java.beans.PropertyChangeListener;

import com.jgoodies.binding.beans.BeanUtils;
import com.jgoodies.validation.ValidationResultModel;
import com.jgoodies.validation.Validator;
import com.jgoodies.validation.util.DefaultValidationResultModel;

public class DefaultBeanValidationSupport2<T> implements BeanValidationSupport2<T> {

	private final T bean;
	private final Validator<T> validator;
	private final ValidationResultModel validationResultModel = new DefaultValidationResultModel();
	private final PropertyChangeListener beanChangeHandler = evt -> updateValidationResultModel();
	private final boolean observed;

	public DefaultBeanValidationSupport2(T bean, Validator<T> validator) {
		this.bean = bean;
		this.validator = validator;
		observed = BeanUtils.supportsBoundProperties(bean.getClass());
		if (observed) {
			BeanUtils.addPropertyChangeListener(bean, beanChangeHandler);
		}
		updateValidationResultModel();
	}

	@Override
	public ValidationResultModel getValidationResultModel() {
		return validationResultModel;
	}

	@Override
	public void updateValidationResultModel() {
		validationResultModel.setResult(validator.validate(bean));
	}

	@Override
	public void release() {
		if (observed) {
			BeanUtils.removePropertyChangeListener(bean, beanChangeHandler);
		}
	}
}
