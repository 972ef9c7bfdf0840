/*
 * Derives a read-only Boolean from an inputs list, true only when the list has more than one
 * element. For example, two inputs give true and one or zero give false.
 */
package org.welnoren.swing.model2.process.data.fusion.aggregate.newer;

import com.jgoodies.binding.value.ValueModel;

import java.util.List;

import org.util.jgoodies.binding.value.AbstractNewValueConverter;

public class IsAggregateNewableConverter extends AbstractNewValueConverter {

	public IsAggregateNewableConverter(ValueModel inputsModel) {
		super(inputsModel);
	}

	private Boolean convertFromInputs(List<?> inputs) {
		return inputs.size() > 1;
	}

	@Override
	public Boolean convertFromSubject(Object subjectValue) {
		return convertFromInputs((List<?>) subjectValue);
	}

	@Override
	public void setValue(Object newValue) {
		// Writing back is unsupported, so the derived value can only be read.
		throw new UnsupportedOperationException();
	}

}
