/*
 * Combines per-attribute distances into one distance as a Minkowski norm. Its power is a bound
 * property; the default of 2 gives the Euclidean norm.
 */
package org.welnoren.model2.algorithm.zoning.fusion.distance.multidimensional.minkowsky;

import com.jgoodies.common.bean.Bean;

import org.welnoren.model2.algorithm.zoning.fusion.distance.multidimensional.MultidimensionalDistance;

/**
 * (sum of d_i ^ power) ^ (1 / power).
 */
public class MinkowskiMultidimensionalDistance extends Bean implements MultidimensionalDistance {

	public static final double DEFAULT_POWER = 2D;

	private Double power = DEFAULT_POWER;

	public Double getPower() {
		return power;
	}

	public void setPower(Double power) {
		Double oldValue = this.power;
		this.power = power;
		firePropertyChange("power", oldValue, power);
	}

	@Override
	public double distance(double[] attributeDistances) {
		double sum = 0;
		for (double attributeDistance : attributeDistances) {
			// Taking absolute values keeps negative inputs from giving NaN under non-integer
			// powers; e.g. distances 3 and 4 with power 2 give sqrt(9 + 16) = 5.
			sum += Math.pow(Math.abs(attributeDistance), power);
		}
		// With power 1 the result is the plain sum, e.g. 3 and 4 give 7.
		return Math.pow(sum, 1D / power);
	}

	@Override
	public String getName() {
		return "Minkowski";
	}

	@Override
	public MinkowskiMultidimensionalDistance clone() {
		MinkowskiMultidimensionalDistance clone = new MinkowskiMultidimensionalDistance();
		clone.power = power;
		return clone;
	}

	@Override
	public String toString() {
		return getName();
	}
}
