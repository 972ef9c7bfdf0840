/*
 * Validates an OWA's weights with WeightsValidator, passing the given size on to it.
 */
package org.welnoren.model2.algorithm.data.fusion.operator.owa;

import org.welnoren.model2.algorithm.data.fusion.operator.WeightsValidator;

public class OWAValidator extends WeightsValidator<OWA> {

	public OWAValidator(int size) {
		super(size);
	}
}
