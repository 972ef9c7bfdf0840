/*
 * Validates a WAM's weights with WeightsValidator, passing the given size on to it.
 */
package org.welnoren.model2.algorithm.data.fusion.operator.wam;

import org.welnoren.model2.algorithm.data.fusion.operator.WeightsValidator;

public class WAMValidator extends WeightsValidator<WAM> {

	public WAMValidator(int size) {
		super(size);
	}
}
