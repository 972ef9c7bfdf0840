/*
 * Base for weighted operators. It keeps its own mutable copy of the weights and exposes them only
 * as immutable snapshots. Each change fires "weights" with snapshots taken before and after the
 * change. Subclasses supply the name, the aggregate computation and the visit to their
 * OperatorVisitor overload, and may use weightedSum.
 */
package org.welnoren.model2.algorithm.data.fusion.operator;

import com.google.common.collect.ImmutableList;
import com.jgoodies.binding.beans.Model;

import java.util.ArrayList;
import java.util.List;

import net.sf.jga.fn.Visitor;

public abstract class AbstractWeightedOperator extends Model implements WeightedOperator {

	private List<Double> weights;

	protected AbstractWeightedOperator(List<Double> weights) {
		// Copied, so later changes to the caller's list do not reach the operator.
		this.weights = new ArrayList<>(weights);
	}

	@Override
	public int size() {
		return weights.size();
	}

	@Override
	public double getWeight(int index) {
		return weights.get(index);
	}

	@Override
	public void setWeight(int index, double weight) {
		// The old snapshot is taken before the set. Setting a weight to its current value fires
		// nothing, because the two equal snapshots make the change event be dropped.
		List<Double> old = getWeights();
		weights.set(index, weight);
		firePropertyChange("weights", old, getWeights());
	}

	@Override
	public List<Double> getWeights() {
		return ImmutableList.copyOf(weights);
	}

	@Override
	public void setWeights(List<Double> weights) {
		List<Double> old = getWeights();
		this.weights = new ArrayList<>(weights);
		firePropertyChange("weights", old, getWeights());
	}

	/**
	 * Pairs weight i with degree i over degrees.length, so degrees must not be longer than the
	 * weights; e.g. weights {0.2, 0.8} and degrees {1, 0.5} give 0.2 + 0.4 = 0.6.
	 */
	protected double weightedSum(double[] degrees) {
		double sum = 0;
		for (int i = 0; i < degrees.length; i++) {
			sum += weights.get(i) * degrees[i];
		}
		return sum;
	}

	protected abstract void visit(OperatorVisitor visitor);

	@Override
	public void accept(Visitor visitor) {
		if (visitor instanceof OperatorVisitor) {
			visit((OperatorVisitor) visitor);
		} else {
			visitor.visit(this);
		}
	}

	@Override
	public String toString() {
		return getName();
	}
}
