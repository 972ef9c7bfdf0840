/*
 * Implements the ordered weighted average: it sorts the degrees ascending and passes them to the
 * weighted sum of AbstractWeightedOperator, and it dispatches to OperatorVisitor as an OWA.
 */
package org.welnoren.model2.algorithm.data.fusion.operator.owa;

import java.util.Arrays;
import java.util.List;

import org.welnoren.model2.algorithm.data.fusion.operator.AbstractWeightedOperator;
import org.welnoren.model2.algorithm.data.fusion.operator.OperatorVisitor;

public class OWAModel extends AbstractWeightedOperator implements OWA {

	public OWAModel(List<Double> weights) {
		super(weights);
	}

	@Override
	public String getName() {
		return "OWA";
	}

	@Override
	public double aggregate(double[] degrees) {
		// Sorts a copy so the caller's array keeps its order. For example, degrees [0.9, 0.2, 0.5]
		// become [0.2, 0.5, 0.9], and with weights [0.5, 0.3, 0.2] the result is 0.1 + 0.15 + 0.18
		// = 0.43.
		double[] sorted = degrees.clone();
		Arrays.sort(sorted);
		return weightedSum(sorted);
	}

	@Override
	protected void visit(OperatorVisitor visitor) {
		visitor.visit(this);
	}
}
