package org.util.jgoodies.binding.converter;

import com.jgoodies.binding.value.ValueModel;

import org.util.jgoodies.binding.value.AbstractNewValueConverter;

public final class ValueConverterFactory {

	private ValueConverterFactory() {
	}

	/**
	 * Always true, and announced again on every change of the subject: used to re-enable an
	 * action that disabled itself once done, whenever one of its inputs changes.
	 */
	public static ValueModel getTrueConverter(ValueModel subject) {
		return new AbstractNewValueConverter(subject) {

			@Override
			public Boolean convertFromSubject(Object subjectValue) {
				return Boolean.TRUE;
			}

			@Override
			public void setValue(Object newValue) {
				throw new UnsupportedOperationException();
			}
		};
	}
}
