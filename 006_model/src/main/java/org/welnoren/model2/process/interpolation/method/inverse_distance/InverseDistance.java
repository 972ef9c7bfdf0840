/*
 * Estimates a value at a point as a weighted mean of the measured values. Weights fall off as a
 * power of distance, with an optional distance cut-off. Both parameters are bound properties.
 * accept() routes a MethodVisitor to its typed visit.
 */
package org.welnoren.model2.process.interpolation.method.inverse_distance;

import net.sf.jga.fn.Visitor;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model.CloneableModel;
import org.welnoren.model2.process.interpolation.method.Method;
import org.welnoren.model2.process.interpolation.method.MethodVisitor;

/**
 * Inverse distance weighting: the mean of the values within maxDistance (all values when it is
 * null), each weighted by 1 / d^weightingPower; the value itself at a measured point.
 */
@SuppressWarnings("serial")
public class InverseDistance extends CloneableModel implements Method {

	public static final String TEXT_MAX_DISTANCE = WelnorenLocale.getWelnorenString("MaxDistance.text");
	public static final String TEXT_WEIGHTING_POWER = WelnorenLocale.getWelnorenString("WeightingPower.text");

	/**
	 * Defaults to 2, so each weight is 1 / d squared.
	 */
	private Double weightingPower = 2d;
	private Double maxDistance;

	public Double getWeightingPower() {
		return weightingPower;
	}

	public void setWeightingPower(Double weightingPower) {
		Double oldWeightingPower = this.weightingPower;
		this.weightingPower = weightingPower;
		firePropertyChange("weightingPower", oldWeightingPower, weightingPower);
	}

	public Double getMaxDistance() {
		return maxDistance;
	}

	public void setMaxDistance(Double maxDistance) {
		Double oldMaxDistance = this.maxDistance;
		this.maxDistance = maxDistance;
		firePropertyChange("maxDistance", oldMaxDistance, maxDistance);
	}

	@Override
	public String getName() {
		return WelnorenLocale.getWelnorenString("InverseDistance.text");
	}

	@Override
	public double estimate(double x, double y, double[] xs, double[] ys, double[] zs) {
		double weights = 0;
		double sum = 0;
		for (int i = 0; i < zs.length; i++) {
			double d = Math.hypot(xs[i] - x, ys[i] - y);
			// A point exactly at (x, y) returns its value at once, before the cut-off is checked.
			// This also avoids dividing by zero.
			if (d == 0) {
				return zs[i];
			}
			if (maxDistance == null || d <= maxDistance) {
				// With power 2, values 10 at distance 1 and 40 at distance 2 get weights 1 and
				// 0.25, so the result is (10 + 10) / 1.25 = 16.
				double w = 1 / Math.pow(d, weightingPower);
				weights += w;
				sum += w * zs[i];
			}
		}
		// NaN when no point lies within maxDistance, which includes the case of no points at all.
		return weights == 0 ? Double.NaN : sum / weights;
	}

	@Override
	public void accept(Visitor visitor) {
		// A MethodVisitor gets the typed overload; any other visitor falls back to its generic
		// visit.
		if (visitor instanceof MethodVisitor) {
			((MethodVisitor) visitor).visit(this);
		} else {
			visitor.visit(this);
		}
	}

	@Override
	public InverseDistance clone() {
		return (InverseDistance) super.clone();
	}

	@Override
	public String toString() {
		return getName();
	}
}
