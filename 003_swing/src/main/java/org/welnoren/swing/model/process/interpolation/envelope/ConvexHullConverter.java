/*
 * Exposes an envelope value model as a boolean that is true while the subject holds a
 * ConvexHullEnvelope.
 */
package org.welnoren.swing.model.process.interpolation.envelope;

import com.jgoodies.binding.value.AbstractConverter;
import com.jgoodies.binding.value.ValueModel;

import org.welnoren.model.process.interpolation.envelope.ConvexHullEnvelope;

public class ConvexHullConverter extends AbstractConverter {

	private final ConvexHullEnvelope convexHullEnvelope;

	public ConvexHullConverter(ValueModel subject,
			ConvexHullEnvelope convexHullEnvelope) {
		super(subject);
		this.convexHullEnvelope = convexHullEnvelope;
	}

	@Override
	public void setValue(Object newValue) {
		// True stores the fixed envelope in the subject; false and any other value are ignored, so
		// clearing this view leaves the subject unchanged until something else writes it.
		if (Boolean.TRUE.equals(newValue)) {
			subject.setValue(convexHullEnvelope);
		}
	}

	@Override
	public Object convertFromSubject(Object subjectValue) {
		return subjectValue instanceof ConvexHullEnvelope;
	}
}
