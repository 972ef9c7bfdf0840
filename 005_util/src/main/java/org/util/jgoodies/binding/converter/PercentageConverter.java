/*
 * Exposes a fraction subject as a percentage: reads multiply by 100 and writes divide by 100, with
 * null passing through unchanged both ways.
 */
package org.util.jgoodies.binding.converter;

import com.jgoodies.binding.value.ValueModel;

import org.util.jgoodies.binding.value.AbstractNewValueConverter;

/**
 * Shows a fraction held by the subject (0.25) as a percentage (25) and back.
 */
public class PercentageConverter extends AbstractNewValueConverter {

	public PercentageConverter(ValueModel subject) {
		super(subject);
	}

	@Override
	public Double convertFromSubject(Object subjectValue) {
		return subjectValue != null ? ((Number) subjectValue).doubleValue() * 100d : null;
	}

	@Override
	public void setValue(Object newValue) {
		// Any Number is accepted; 25 is stored as 0.25.
		subject.setValue(newValue != null ? ((Number) newValue).doubleValue() / 100d : null);
	}
}
