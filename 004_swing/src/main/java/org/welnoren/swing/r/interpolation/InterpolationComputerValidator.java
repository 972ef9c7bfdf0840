/*
 * Validates an InterpolationComputerModel by merging grid messages from a GridValidator built over
 * the locations with the result of the current method's own validate. The method must be set,
 * since a null method makes validate throw NullPointerException.
 */
package org.welnoren.swing.r.interpolation;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import org.welnoren.r.interpolation.grid.GridValidator;
import org.locationtech.jts.geom.Point;

public class InterpolationComputerValidator implements
		Validator<InterpolationComputerModel> {

	private final GridValidator gridValidator;

	public InterpolationComputerValidator(Iterable<Point> locations) {
		gridValidator = new GridValidator(locations);
	}

	@Override
	public ValidationResult validate(
			InterpolationComputerModel interpolationComputerModel) {
		ValidationResult validationResult = new ValidationResult();
		validationResult.addAllFrom(getGridValidator().validate(
				interpolationComputerModel.getGrid()));
		validationResult.addAllFrom(interpolationComputerModel.getMethod()
				.validate());
		return validationResult;
	}

	private GridValidator getGridValidator() {
		return gridValidator;
	}
}
