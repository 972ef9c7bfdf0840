/*
 * Folds the Boolean values of several models left to right with a binary functor, and fires a
 * change on each change of any model; release removes those listeners.
 */
package org.util.jgoodies.binding.converter;

import com.jgoodies.binding.value.AbstractValueModel;
import com.jgoodies.binding.value.ValueModel;

import java.beans.PropertyChangeListener;

import net.sf.jga.fn.BinaryFunctor;

/**
 * Read-only Boolean combining the Boolean values of several models with a logical functor (for
 * example LogicalFunctors.logicalAnd()); a null value counts as false.
 */
public class LogicalConverter extends AbstractValueModel {

	private final BinaryFunctor<Boolean, Boolean, Boolean> functor;
	private final ValueModel[] valueModels;
	/**
	 * The old value is sent as null while getValue never returns null, so the event always fires,
	 * even when the result stayed the same.
	 */
	private final PropertyChangeListener valueChangeHandler = evt -> fireValueChange(null,
			getValue(), true);

	public LogicalConverter(BinaryFunctor<Boolean, Boolean, Boolean> functor,
			ValueModel... valueModels) {
		this.functor = functor;
		this.valueModels = valueModels;
		for (ValueModel valueModel : valueModels) {
			valueModel.addValueChangeListener(valueChangeHandler);
		}
	}

	public static LogicalConverter logicalConverter(
			BinaryFunctor<Boolean, Boolean, Boolean> functor, ValueModel... valueModels) {
		return new LogicalConverter(functor, valueModels);
	}

	@Override
	public Boolean getValue() {
		Boolean value = null;
		for (ValueModel valueModel : valueModels) {
			Boolean modelValue = Boolean.TRUE.equals(valueModel.getValue());
			// With and over true, null, true: the first true starts the fold, true and false give
			// false, then false and true give false.
			value = value == null ? modelValue : functor.fn(value, modelValue);
		}
		// With no models the fold stays null and the result is false.
		return Boolean.TRUE.equals(value);
	}

	@Override
	public void setValue(Object newValue) {
		throw new UnsupportedOperationException();
	}

	public void release() {
		for (ValueModel valueModel : valueModels) {
			valueModel.removeValueChangeListener(valueChangeHandler);
		}
	}
}
