package org.util.jgoodies.binding.converter.filename;

import com.google.common.io.Files;
import com.jgoodies.binding.value.ValueModel;

import java.io.File;

import org.util.jgoodies.binding.value.AbstractNewValueConverter;

public final class FileNameConverterFactory {

	private FileNameConverterFactory() {
	}

	/**
	 * Read-only name without extension of the file held by the subject ("yield" for
	 * /data/yield.csv); null for none.
	 */
	public static ValueModel getBaseNameConverter(ValueModel fileModel) {
		return new AbstractNewValueConverter(fileModel) {

			@Override
			public String convertFromSubject(Object subjectValue) {
				return subjectValue != null
						? Files.getNameWithoutExtension(((File) subjectValue).getName())
						: null;
			}

			@Override
			public void setValue(Object newValue) {
				throw new UnsupportedOperationException();
			}
		};
	}
}
