package org.util.object;

import com.jgoodies.binding.value.ValueModel;

import org.util.jgoodies.binding.value.AbstractNewValueConverter;

/**
 * The name of the Nameable held by the subject; setting a value renames it.
 */
public class NameableConverter extends AbstractNewValueConverter {

	public NameableConverter(ValueModel subject) {
		super(subject);
	}

	@Override
	public String convertFromSubject(Object subjectValue) {
		return subjectValue != null ? ((Nameable) subjectValue).getName() : null;
	}

	@Override
	public void setValue(Object newValue) {
		Object oldValue = getValue();
		((Nameable) subject.getValue()).setName((String) newValue);
		fireValueChange(oldValue, newValue);
	}
}
