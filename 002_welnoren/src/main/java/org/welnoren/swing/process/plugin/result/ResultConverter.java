/*
 * Turns a result value into display text for a bound field and refuses writes back. Null stays
 * null, strings pass through, integers print in decimal and doubles use at most five fraction
 * digits; any other type throws UnsupportedOperationException.
 */
package org.welnoren.swing.process.plugin.result;

import com.jgoodies.binding.value.ValueModel;

import javax.annotation.Nullable;

import org.util.jgoodies.binding.value.AbstractNewValueConverter;
import org.util.text.DoubleFormat;

public class ResultConverter extends AbstractNewValueConverter {

	public ResultConverter(ValueModel subject) {
		super(subject);
	}

	@Nullable
	private static String getStringValue(@Nullable Object value) {
		if (value == null) {
			return null;
		} else if (value instanceof String) {
			return (String) value;
		} else if (value instanceof Integer) {
			return Integer.toString((Integer) value);
		} else if (value instanceof Double) {
			DoubleFormat doubleFormat = new DoubleFormat();
			doubleFormat.setMaximumFractionDigits(5);
			return doubleFormat.format((Double) value);
		}
		throw new UnsupportedOperationException();
	}

	@Override
	@Nullable
	public String convertFromSubject(@Nullable Object subjectValue) {
		return getStringValue(subjectValue);
	}

	/**
	 * Throwing keeps a view edit from ever reaching the result model; the result fields are built
	 * non-editable, so this path is not expected to run.
	 */
	@Override
	public void setValue(Object newValue) {
		/** Don't set anything */
		throw new UnsupportedOperationException();
	}
}
