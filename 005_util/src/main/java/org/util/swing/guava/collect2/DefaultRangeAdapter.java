/*
 * Keeps a closed Guava Range in a value model in step with two editable endpoint models. A range
 * change copies its endpoints into the minimum and maximum models. An endpoint change validates
 * the pair with the given BinaryValidator and publishes the result. When the pair is valid and
 * ordered, it writes Range.closed(minimum, maximum) back. The updating flag stops each direction
 * from echoing back into the other. The label texts, formatter and validation model are held for a
 * panel to bind.
 */
package org.util.swing.guava.collect2;

import java.beans.PropertyChangeListener;

import javax.swing.JFormattedTextField;

import com.google.common.collect.Range;
import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.ValidationResultModel;
import com.jgoodies.validation.util.DefaultValidationResultModel;

import org.util.jgoodies.validation.binary.BinaryValidator;

/**
 * Minimum and maximum of the closed range held by a value model. The pair typed is validated;
 * a valid pair sets the range, a new range sets the pair.
 */
public class DefaultRangeAdapter<C extends Comparable<?>> implements RangeAdapter {

	private final ValueModel rangeModel;
	private final String minimumText;
	private final String maximumText;
	private final JFormattedTextField.AbstractFormatter formatter;
	private final BinaryValidator<C, C> rangeEndpointValidator;
	/**
	 * Created with identity checking, so setting an endpoint object that is equal to the old one,
	 * but not the same object, still fires a change.
	 */
	private final ValueModel minimumModel = new ValueHolder(null, true);
	private final ValueModel maximumModel = new ValueHolder(null, true);
	private final ValidationResultModel validationResultModel = new DefaultValidationResultModel();
	private final PropertyChangeListener rangeChangeHandler = evt -> updateEndpoints();
	private final PropertyChangeListener endpointChangeHandler = evt -> updateRange();
	/**
	 * True while one side is writing the other, so the listener that this write triggers returns
	 * at once instead of writing back.
	 */
	private boolean updating;

	public DefaultRangeAdapter(ValueModel rangeModel, String minimumText, String maximumText,
			JFormattedTextField.AbstractFormatter formatter, BinaryValidator<C, C> rangeEndpointValidator) {
		this.rangeModel = rangeModel;
		this.minimumText = minimumText;
		this.maximumText = maximumText;
		this.formatter = formatter;
		this.rangeEndpointValidator = rangeEndpointValidator;
		updateEndpoints();
		rangeModel.addValueChangeListener(rangeChangeHandler);
		minimumModel.addValueChangeListener(endpointChangeHandler);
		maximumModel.addValueChangeListener(endpointChangeHandler);
	}

	private void updateEndpoints() {
		if (updating) {
			return;
		}
		Range<?> range = (Range<?>) rangeModel.getValue();
		updating = true;
		try {
			// A null range, or an unbounded side, clears that endpoint to null.
			minimumModel.setValue(range != null && range.hasLowerBound() ? range.lowerEndpoint() : null);
			maximumModel.setValue(range != null && range.hasUpperBound() ? range.upperEndpoint() : null);
		} finally {
			updating = false;
		}
		// Validation runs after the flag is reset, so the result model reflects the endpoints just
		// taken from the range.
		validate();
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void updateRange() {
		// An invalid pair never reaches the range model, but its validation result is still
		// published for display.
		if (updating || !validate().isEmpty()) {
			return;
		}
		Comparable minimum = (Comparable) minimumModel.getValue();
		Comparable maximum = (Comparable) maximumModel.getValue();
		// Missing or reversed endpoints leave the range unchanged. A minimum of 7 and a maximum of
		// 3 set nothing, while 3 and 3 give the single-value range [3..3].
		if (minimum == null || maximum == null || minimum.compareTo(maximum) > 0) {
			return;
		}
		updating = true;
		try {
			rangeModel.setValue(Range.closed(minimum, maximum));
		} finally {
			updating = false;
		}
	}

	@SuppressWarnings("unchecked")
	private ValidationResult validate() {
		ValidationResult validationResult = rangeEndpointValidator.validate((C) minimumModel.getValue(),
				(C) maximumModel.getValue());
		validationResultModel.setResult(validationResult);
		return validationResult;
	}

	@Override
	public ValueModel getMinimumModel() {
		return minimumModel;
	}

	@Override
	public ValueModel getMaximumModel() {
		return maximumModel;
	}

	@Override
	public String getMinimumText() {
		return minimumText;
	}

	@Override
	public String getMaximumText() {
		return maximumText;
	}

	@Override
	public JFormattedTextField.AbstractFormatter getFormatter() {
		return formatter;
	}

	@Override
	public ValidationResultModel getValidationResultModel() {
		return validationResultModel;
	}

	@Override
	public void release() {
		rangeModel.removeValueChangeListener(rangeChangeHandler);
	}
}
