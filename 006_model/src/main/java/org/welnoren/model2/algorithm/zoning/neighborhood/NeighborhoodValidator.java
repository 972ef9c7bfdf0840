/*
 * Validates a neighborhood rule: null is an error, an edge-length neighborhood needs a non-null
 * length of 0 or more, and any other rule passes with an empty result.
 */
package org.welnoren.model2.algorithm.zoning.neighborhood;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import org.welnoren.model2.algorithm.zoning.neighborhood.edge_length.EdgeLengthNeighborhood;

/**
 * A neighborhood is required; an edge length neighborhood needs a non negative length.
 */
public class NeighborhoodValidator implements Validator<Neighborhood> {

	@Override
	public ValidationResult validate(Neighborhood neighborhood) {
		ValidationResult result = new ValidationResult();
		if (neighborhood == null) {
			result.addError("Neighborhood is required");
		} else if (neighborhood instanceof EdgeLengthNeighborhood) {
			Double length = ((EdgeLengthNeighborhood) neighborhood).getLength();
			// A length of 0 passes; EdgeLengthNeighborhood then accepts any shared edge of
			// positive length.
			if (length == null || length < 0) {
				result.addError("Minimum edge length must be a positive number");
			}
		}
		return result;
	}
}
