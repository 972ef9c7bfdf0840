/*
 * Validates a bean into its own result model, and validates it again whenever the bean fires a
 * property change or an observable bean held by one of its properties fires one. Listeners are set
 * up only when the bean's class supports bound properties; otherwise validation runs at
 * construction and on explicit updates only.
 */
package org.util.swing.jgoodies.validation;

import java.beans.Introspector;
import java.beans.PropertyChangeListener;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.List;

import com.jgoodies.binding.beans.BeanUtils;
import com.jgoodies.validation.ValidationResultModel;
import com.jgoodies.validation.Validator;
import com.jgoodies.validation.util.DefaultValidationResultModel;

import lombok.SneakyThrows;

public class DefaultBeanValidationSupport2<T> implements BeanValidationSupport2<T> {

	private final T bean;
	private final Validator<T> validator;
	private final ValidationResultModel validationResultModel = new DefaultValidationResultModel();
	private final PropertyChangeListener valueChangeHandler = evt -> updateValidationResultModel();
	/**
	 * A bean change may have replaced a held bean, so the listened-to values are collected anew
	 * before validating; e.g. setting a new machine moves the listener from the old machine to the
	 * new one.
	 */
	private final PropertyChangeListener beanChangeHandler = evt -> {
		observeValues();
		updateValidationResultModel();
	};
	private final boolean observed;
	/** The observable beans held by the bean's properties (e.g. a process's machine). */
	private final List<Object> observedValues = new ArrayList<>();

	public DefaultBeanValidationSupport2(T bean, Validator<T> validator) {
		this.bean = bean;
		this.validator = validator;
		observed = BeanUtils.supportsBoundProperties(bean.getClass());
		if (observed) {
			BeanUtils.addPropertyChangeListener(bean, beanChangeHandler);
			observeValues();
		}
		updateValidationResultModel();
	}

	private void releaseValues() {
		observedValues.forEach(value -> BeanUtils.removePropertyChangeListener(value, valueChangeHandler));
		observedValues.clear();
	}

	/** Listens to the beans the properties hold now, as edits of them change the validation too. */
	@SneakyThrows
	private void observeValues() {
		// Drops the previous listeners first, so a value kept across calls is never listened to
		// twice.
		releaseValues();
		for (PropertyDescriptor descriptor : Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors()) {
			// Only properties with a getter and a declared type that supports bound properties are
			// observed, and only while their value is non-null.
			if (descriptor.getReadMethod() != null && descriptor.getPropertyType() != null
					&& BeanUtils.supportsBoundProperties(descriptor.getPropertyType())) {
				Object value = descriptor.getReadMethod().invoke(bean);
				if (value != null) {
					BeanUtils.addPropertyChangeListener(value, valueChangeHandler);
					observedValues.add(value);
				}
			}
		}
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
			releaseValues();
		}
	}
}
