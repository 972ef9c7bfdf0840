/*
 * Checks an opportunity process and collects every failed rule into one result instead of stopping
 * at the first error. The interpolation checks run first, and their result becomes the shared
 * result that the border, machine and threshold-or-percentage checks add to. A failure never
 * throws. Each failed rule adds one error.
 */
package org.welnoren.model2.process.opportunity;

import com.google.common.collect.Range;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import org.welnoren.model2.process.opportunity.interpolation.OpportunityInterpolationValidator;
import org.welnoren.model2.process.opportunity.machine.Machine;

/**
 * An opportunity process needs a valid interpolation, a border, a machine of positive width and
 * speed with non negative time rate and inaccuracy, and a threshold or a percentage in [0, 100] %.
 */
public class OpportunityProcessValidator implements Validator<OpportunityProcess> {

	private final OpportunityInterpolationValidator interpolationValidator;

	public OpportunityProcessValidator(Range<Double> gridRange, int maxNMax) {
		interpolationValidator = new OpportunityInterpolationValidator(gridRange, maxNMax);
	}

	@Override
	public ValidationResult validate(OpportunityProcess opportunityProcess) {
		// The shared result starts with the interpolation errors, so the attribute, grid and
		// method messages come before the errors added below.
		ValidationResult result = interpolationValidator.validate(opportunityProcess);
		if (opportunityProcess.getContour() == null) {
			result.addError("A border is required");
		}
		Machine machine = opportunityProcess.getMachine();
		if (!positive(machine.getWidth()) || !positive(machine.getSpeed())) {
			result.addError("The machine width and speed must be positive");
		}
		if (!nonNegative(machine.getTimeRate()) || !nonNegative(machine.getInaccuracy())) {
			result.addError("The machine time rate and inaccuracy must not be negative");
		}
		// A percentage is only required when there is no threshold. When a threshold is present,
		// any percentage is ignored.
		if (!opportunityProcess.getThreshold().isPresent()) {
			if (!opportunityProcess.getPercentage().isPresent()
					|| !Range.closed(0D, 1D).contains(opportunityProcess.getPercentage().get())) {
				result.addError("The percentage must be between 0 and 100 %");
			}
		}
		return result;
	}

	/**
	 * A null value fails, and so does NaN, because the comparison with NaN is false.
	 */
	private static boolean positive(Double value) {
		return value != null && value > 0;
	}

	private static boolean nonNegative(Double value) {
		return value != null && value >= 0;
	}
}
