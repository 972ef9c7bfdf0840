/*
 * Turns the neighborhood model into a boolean for a checkbox, where true means the model holds an
 * AllNeighbors.
 */
package org.welnoren.swing.model2.algorithm.zoning.neighborhood;

import com.jgoodies.binding.value.AbstractConverter;
import com.jgoodies.binding.value.ValueModel;

import org.welnoren.model2.algorithm.zoning.neighborhood.all.AllNeighbors;
import org.welnoren.model2.algorithm.zoning.neighborhood.edge_length.EdgeLengthNeighborhood;

/**
 * Converter a tipo boleano de un tipo de vecindad.
 */
public class NeighborhoodBooleanConverter extends AbstractConverter {

	private final AllNeighbors allNeighbors;
	private final EdgeLengthNeighborhood edgeLengthNeighborhood;

	public NeighborhoodBooleanConverter(ValueModel subject,
			AllNeighbors allNeighbors,
			EdgeLengthNeighborhood edgeLengthNeighborhood) {
		super(subject);
		this.allNeighbors = allNeighbors;
		this.edgeLengthNeighborhood = edgeLengthNeighborhood;
	}

	@Override
	public Object convertFromSubject(Object subjectValue) {
		// Any other value reads as false, including an EdgeLengthNeighborhood or null.
		return subjectValue instanceof AllNeighbors ? true : false;
	}

	@Override
	public void setValue(Object newValue) {
		// Writes one of the two instances fixed at construction, so switching back restores the
		// same object. A value that is neither Boolean, such as null, leaves the model unchanged.
		if (Boolean.TRUE.equals(newValue)) {
			subject.setValue(allNeighbors);
		}
		if (Boolean.FALSE.equals(newValue)) {
			subject.setValue(edgeLengthNeighborhood);
		}
	}

}
