package org.util.jgoodies.binding.converter.file;

import com.jgoodies.binding.value.ValueModel;

import java.io.File;

import org.util.jgoodies.binding.value.AbstractNewValueConverter;

/**
 * Read-only name of the file held by the subject; null for none.
 */
public class NameFileConverter extends AbstractNewValueConverter {

	public NameFileConverter(ValueModel subject) {
		super(subject);
	}

	@Override
	public String convertFromSubject(Object subjectValue) {
		return subjectValue != null ? ((File) subjectValue).getName() : null;
	}

	@Override
	public void setValue(Object newValue) {
		throw new UnsupportedOperationException();
	}
}
