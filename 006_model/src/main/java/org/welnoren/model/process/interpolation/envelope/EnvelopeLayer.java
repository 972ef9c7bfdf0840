package org.welnoren.model.process.interpolation.envelope;

import org.welnoren.model.FeaturableLayer;
import org.welnoren.model.Style;

/**
 * A project (v1) layer of the polygon of an interpolation envelope.
 */
@SuppressWarnings("serial")
public abstract class EnvelopeLayer extends FeaturableLayer {

	private final InterpolationEnvelope envelope;

	protected EnvelopeLayer(InterpolationEnvelope envelope, String name, Style style) {
		super(name, style);
		this.envelope = envelope;
	}

	public InterpolationEnvelope getEnvelope() {
		return envelope;
	}
}
