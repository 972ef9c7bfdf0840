package org.util.guava.base;

import com.google.common.base.Optional;
import com.jgoodies.binding.value.ValueModel;

import java.beans.PropertyChangeListener;

/**
 * Joins an on/off flag (this model) and an editable value into a model holding a Guava Optional:
 * while on, the optional holds the value and follows its edits; off makes it absent.
 */
public class OptionalConverterModel extends AbstractOptionalConverter {

	private final ValueModel valueModel;
	private final PropertyChangeListener valueChangeHandler = evt -> {
		if (Boolean.TRUE.equals(getValue())) {
			ofAction();
		}
	};
	private final PropertyChangeListener optionalChangeHandler = evt -> {
		Optional<?> optional = (Optional<?>) evt.getNewValue();
		if (optional != null && optional.isPresent()) {
			getValueModel().setValue(optional.get());
		}
	};

	public OptionalConverterModel(ValueModel optionalModel, ValueModel valueModel) {
		super(optionalModel);
		this.valueModel = valueModel;
		Optional<?> optional = (Optional<?>) optionalModel.getValue();
		if (optional != null && optional.isPresent()) {
			valueModel.setValue(optional.get());
		}
		valueModel.addValueChangeListener(valueChangeHandler);
		optionalModel.addValueChangeListener(optionalChangeHandler);
	}

	private ValueModel getValueModel() {
		return valueModel;
	}

	@Override
	protected Object ofValue() {
		return valueModel.getValue();
	}

	@Override
	public void release() {
		super.release();
		valueModel.removeValueChangeListener(valueChangeHandler);
		subject.removeValueChangeListener(optionalChangeHandler);
	}
}
