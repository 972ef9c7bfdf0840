/*
 * Checks the interpolation part of an opportunity process: that an attribute is set, that the grid
 * lies in a configured range, and that the interpolation method passes its own validator. The
 * range and the neighbour limit are fixed at construction. All errors go into one new result,
 * which callers may add to.
 */
package org.welnoren.model2.process.opportunity.interpolation;

import com.google.common.collect.Range;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import org.welnoren.model2.process.interpolation.Interpolation;
import org.welnoren.model2.process.interpolation.method.Method;
import org.welnoren.model2.process.interpolation.method.inverse_distance.InverseDistance;
import org.welnoren.model2.process.interpolation.method.inverse_distance.InverseDistanceValidator;
import org.welnoren.model2.process.interpolation.method.kriging.Kriging;
import org.welnoren.model2.process.interpolation.method.kriging.KrigingValidator;
import org.welnoren.model2.process.opportunity.OpportunityProcess;

/**
 * The interpolation of an opportunity process needs an attribute, a grid in the grid range and a
 * valid method.
 */
public class OpportunityInterpolationValidator implements Validator<OpportunityProcess> {

	/**
	 * Allowed grid values. Whether the ends are included depends on the range the caller passes
	 * in.
	 */
	private final Range<Double> gridRange;
	/**
	 * Only passed on to the kriging validator. It has no effect on inverse distance.
	 */
	private final int maxNMax;

	public OpportunityInterpolationValidator(Range<Double> gridRange, int maxNMax) {
		this.gridRange = gridRange;
		this.maxNMax = maxNMax;
	}

	@Override
	public ValidationResult validate(OpportunityProcess opportunityProcess) {
		// A fresh result on each call, so a validator instance can be reused across processes.
		ValidationResult result = new ValidationResult();
		if (opportunityProcess.getAttribute() == null) {
			result.addError("An attribute is required");
		}
		Interpolation interpolation = opportunityProcess.getInterpolation();
		Double grid = interpolation.getGrid();
		// A missing grid fails the same way as one outside the range. The message prints the range
		// with Guava's formatting.
		if (grid == null || !gridRange.contains(grid)) {
			result.addError(String.format("The grid must be in %s", gridRange));
		}
		Method method = interpolation.getMethod();
		// Methods other than inverse distance or kriging pass here with no further checks. Their
		// sub-validators are created anew on each call.
		if (method == null) {
			result.addError("An interpolation method is required");
		} else if (method instanceof InverseDistance) {
			result.addAllFrom(new InverseDistanceValidator().validate((InverseDistance) method));
		} else if (method instanceof Kriging) {
			result.addAllFrom(new KrigingValidator(maxNMax).validate((Kriging) method));
		}
		return result;
	}
}
