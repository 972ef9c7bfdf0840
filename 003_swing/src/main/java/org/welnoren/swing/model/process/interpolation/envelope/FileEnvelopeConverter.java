/*
 * Read-only view of an envelope value model that shows the file behind a FileEnvelope, and null
 * for any other value, including null.
 */
package org.welnoren.swing.model.process.interpolation.envelope;

import com.jgoodies.binding.value.AbstractConverter;
import com.jgoodies.binding.value.ValueModel;

import org.welnoren.model.process.interpolation.envelope.FileEnvelope;

public class FileEnvelopeConverter extends AbstractConverter {

	public FileEnvelopeConverter(ValueModel subject) {
		super(subject);
	}

	@Override
	public void setValue(Object newValue) {
	}

	@Override
	public Object convertFromSubject(Object subjectValue) {
		return subjectValue instanceof FileEnvelope ? convertFromSubject((FileEnvelope) subjectValue)
				: null;
	}

	/**
	 * The public overload reaches this one only after its instanceof check and cast.
	 */
	private Object convertFromSubject(FileEnvelope fileEnvelope) {
		return fileEnvelope.getFile();
	}
}
