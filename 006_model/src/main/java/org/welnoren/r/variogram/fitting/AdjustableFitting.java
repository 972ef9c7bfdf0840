/*
 * Pairs a fixed fitting object with the experimental variogram it is adjusted against. Only the
 * variogram is a bound property, so listeners hear when a new variogram arrives but not when
 * values inside the fitting change.
 */
package org.welnoren.r.variogram.fitting;

import com.jgoodies.binding.beans.Model;

import org.welnoren.model.process.variogram.Fitting;
import org.welnoren.r.variogram.VariogramResult;

/**
 * The fitting the user adjusts, with the variogram it is adjusted to.
 */
public class AdjustableFitting extends Model {

	public static final String PROPERTY_VARIOGRAM_RESULT = "variogramResult";

	private final Fitting fitting;
	/**
	 * Starts as EMPTY rather than null, so readers can call isEmpty without a null check.
	 */
	private VariogramResult variogramResult = VariogramResult.EMPTY;

	public AdjustableFitting(Fitting fitting) {
		this.fitting = fitting;
	}

	public Fitting getFitting() {
		return fitting;
	}

	public VariogramResult getVariogramResult() {
		return variogramResult;
	}

	public void setVariogramResult(VariogramResult variogramResult) {
		VariogramResult oldVariogramResult = this.variogramResult;
		this.variogramResult = variogramResult;
		firePropertyChange(PROPERTY_VARIOGRAM_RESULT, oldVariogramResult, variogramResult);
	}
}
