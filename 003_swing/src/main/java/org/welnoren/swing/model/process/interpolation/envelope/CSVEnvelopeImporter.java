/*
 * Imports an interpolation envelope by building a CSVEnvelope from the file; checked exceptions
 * from that constructor are rethrown undeclared through @SneakyThrows.
 */
package org.welnoren.swing.model.process.interpolation.envelope;

import java.io.File;

import lombok.SneakyThrows;

import org.welnoren.model.process.interpolation.envelope.CSVEnvelope;
import org.welnoren.model.process.interpolation.envelope.InterpolationEnvelope;

public class CSVEnvelopeImporter implements EnvelopeImporter {

	@Override
	@SneakyThrows
	public InterpolationEnvelope importFrom(File file) {
		return new CSVEnvelope(file);
	}

}
