/*
 * Holds a variogram fit as bound bean properties, so views can listen to edits. The fitting method
 * computes the semivariance from the current nugget, sill and range.
 */
package org.welnoren.model2.process.variogram.fitting;

import com.jgoodies.binding.beans.Model;

import org.welnoren.model2.process.variogram.fitting.method.FittingMethod;

/**
 * A fitted variogram model: bound properties "method", "nugget", "sill" (partial sill) and "a1"
 * (range).
 */
@SuppressWarnings("serial")
public class Fitting extends Model {

	private FittingMethod method;
	private double nugget;
	private double sill;
	private double a1;

	/**
	 * Leaves the method null and the three parameters at 0. semivariance needs a method set first.
	 */
	public Fitting() {
	}

	/**
	 * Assigns the fields directly, so no property change events fire during construction.
	 */
	public Fitting(FittingMethod method, double nugget, double sill, double a1) {
		this.method = method;
		this.nugget = nugget;
		this.sill = sill;
		this.a1 = a1;
	}

	public FittingMethod getMethod() {
		return method;
	}

	public void setMethod(FittingMethod method) {
		FittingMethod oldMethod = this.method;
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

	public double getA1() {
		return a1;
	}

	public void setA1(double a1) {
		double oldA1 = this.a1;
		this.a1 = a1;
		firePropertyChange("a1", oldA1, a1);
	}

	/** The model's semivariance at distance h. */
	public double semivariance(double h) {
		// Uses the values current at call time. A null method throws here.
		return method.semivariance(h, nugget, sill, a1);
	}

	@Override
	public String toString() {
		// Safe with a null method. For example, it prints "Sph(nugget=0.1, sill=2.0, a1=50.0)".
		return String.format("%s(nugget=%s, sill=%s, a1=%s)", method == null ? null : method.getCode(), nugget, sill,
				a1);
	}
}
