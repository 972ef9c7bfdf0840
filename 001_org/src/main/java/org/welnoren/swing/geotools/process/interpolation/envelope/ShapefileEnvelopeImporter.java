/*
 * Turns a chosen file into an interpolation envelope by constructing a ShapefileEnvelope from it.
 */
package org.welnoren.swing.geotools.process.interpolation.envelope;

import java.io.File;

import lombok.SneakyThrows;

import org.welnoren.geotools.model.process.interpolation.envelope.ShapefileEnvelope;
import org.welnoren.model.process.interpolation.envelope.InterpolationEnvelope;
import org.welnoren.swing.model.process.interpolation.envelope.EnvelopeImporter;

public class ShapefileEnvelopeImporter implements EnvelopeImporter {

	/**
	 * SneakyThrows lets checked exceptions from the constructor reach callers without a throws
	 * clause.
	 */
	@Override
	@SneakyThrows
	public InterpolationEnvelope importFrom(File source) {
		return new ShapefileEnvelope(source);
	}

}
