/*
 * Implements the weighted arithmetic mean: it weights the degrees in the order of the variables,
 * without sorting, and dispatches to OperatorVisitor as a WAM.
 */
package org.welnoren.model2.algorithm.data.fusion.operator.wam;

import java.util.List;

import org.welnoren.model2.algorithm.data.fusion.operator.AbstractWeightedOperator;
import org.welnoren.model2.algorithm.data.fusion.operator.OperatorVisitor;

public class WAMModel extends AbstractWeightedOperator implements WAM {

	public WAMModel(List<Double> weights) {
		super(weights);
	}

	@Override
	public String getName() {
		return "WAM";
	}

	@Override
	public double aggregate(double[] degrees) {
		// Each degree keeps its own weight. For example, weights [0.25, 0.75] and degrees [0.4,
		// 0.8] give 0.1 + 0.6 = 0.7.
		return weightedSum(degrees);
	}

	@Override
	protected void visit(OperatorVisitor visitor) {
		visitor.visit(this);
	}
}
