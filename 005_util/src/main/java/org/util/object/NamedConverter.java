package org.util.object;

import com.jgoodies.binding.value.ValueModel;

import org.util.jgoodies.binding.value.AbstractNewValueConverter;

/**
 * Read-only view of the name of the Named held by the subject; null for none.
 */
public class NamedConverter extends AbstractNewValueConverter {

	public NamedConverter(ValueModel subject) {
		super(subject);
	}

	public static NamedConverter namedConverter(ValueModel subject) {
		return new NamedConverter(subject);
	}

	@Override
	public String convertFromSubject(Object subjectValue) {
		return subjectValue != null ? ((Named) subjectValue).getName() : null;
	}

	@Override
	public void setValue(Object newValue) {
		throw new UnsupportedOperationException();
	}
}
