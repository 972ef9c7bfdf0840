/*
 * Fixes FileImporter's result type to InterpolationEnvelope, so importers and their file filters
 * share one contract.
 */
package org.welnoren.swing.model.process.interpolation.envelope;

import org.welnoren.model.process.interpolation.envelope.InterpolationEnvelope;
import org.util.io.FileImporter;

public interface EnvelopeImporter extends FileImporter<InterpolationEnvelope> {

}
