/*
 * Holds the fitting result on display as a bound property and derives a second bound property,
 * converge, from it, firing both on each change.
 */
package org.welnoren.r.variogram.fitting;

import com.jgoodies.binding.beans.Model;

/**
 * The fitting shown: "fittingResult", and whether it converged ("converge").
 */
public class FittingResultModel extends Model {

	public static final String PROPERTY_FITTING_RESULT = "fittingResult";
	public static final String PROPERTY_CONVERGE = "converge";

	private FittingResult fittingResult = FittingResult.EMPTY;

	public FittingResult getFittingResult() {
		return fittingResult;
	}

	public void setFittingResult(FittingResult fittingResult) {
		boolean oldConverge = isConverge();
		FittingResult oldFittingResult = this.fittingResult;
		// null is stored as EMPTY, so the getters never see null, and clearing the result makes
		// converge false.
		this.fittingResult = fittingResult == null ? FittingResult.EMPTY : fittingResult;
		firePropertyChange(PROPERTY_FITTING_RESULT, oldFittingResult, this.fittingResult);
		// The old converge value was read before the swap, so this event carries the true before
		// and after values.
		firePropertyChange(PROPERTY_CONVERGE, oldConverge, isConverge());
	}

	public boolean isConverge() {
		return fittingResult.isConverge();
	}
}
