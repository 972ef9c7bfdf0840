package org.welnoren.model2.algorithm.data.fusion.operator;

import java.util.List;

/**
 * An operator with one weight per variable (WAM) or per rank (OWA); fires "weights".
 */
public interface WeightedOperator extends Operator {

	int size();

	double getWeight(int index);

	void setWeight(int index, double weight);

	List<Double> getWeights();

	void setWeights(List<Double> weights);

	/** The combined degree of the given membership degrees. */
	double aggregate(double[] degrees);
}
