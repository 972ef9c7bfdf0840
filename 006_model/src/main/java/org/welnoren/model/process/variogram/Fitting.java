/*
 * Holds the parameters of one fitted variogram model, and its fitted curve, as bean properties;
 * each setter tells listeners the old and new value under its property name.
 */
package org.welnoren.model.process.variogram;

import org.welnoren.model.CloneableModel;
import org.welnoren.r.variogram.fitting.FittingResult;

/**
 * A variogram model fitted to a variogram: bound properties "method" (the model, e.g. "Sph"),
 * "nugget", "sill" (partial sill), "range" and "fittingResult" (the fitted curve).
 */
@SuppressWarnings("serial")
public class Fitting extends CloneableModel {

	/**
	 * Null until a model name is set.
	 */
	private String method;
	/**
	 * The nugget, partial sill and range all start at 0.0, and nothing here checks their sign or
	 * how they relate to each other.
	 */
	private double nugget;
	private double sill;
	private double range;
	/**
	 * The curve is set separately from the parameters, so changing the nugget, sill or range
	 * neither replaces nor clears it.
	 */
	private FittingResult fittingResult;

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		String oldMethod = this.method;
		this.method = method;
		firePropertyChange("method", oldMethod, method);
	}

	public double getNugget() {
		return nugget;
	}

	public void setNugget(double nugget) {
		double oldNugget = this.nugget;
		this.nugget = nugget;
		firePropertyChange("nugget", oldNugget, nugget);
	}

	public double getSill() {
		return sill;
	}

	public void setSill(double sill) {
		double oldSill = this.sill;
		this.sill = sill;
		firePropertyChange("sill", oldSill, sill);
	}

	public double getRange() {
		return range;
	}

	public void setRange(double range) {
		double oldRange = this.range;
		this.range = range;
		firePropertyChange("range", oldRange, range);
	}

	public FittingResult getFittingResult() {
		return fittingResult;
	}

	public void setFittingResult(FittingResult fittingResult) {
		FittingResult oldFittingResult = this.fittingResult;
		this.fittingResult = fittingResult;
		firePropertyChange("fittingResult", oldFittingResult, fittingResult);
	}
}
