package org.welnoren.model2.process.data.fusion.operator.learning;

import com.google.common.collect.Range;
import com.jgoodies.common.bean.ObservableBean2;

import java.util.List;

import org.welnoren.model2.algorithm.data.fusion.operator.Operator;
import org.welnoren.model2.algorithm.data.fusion.variable.Variable;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.feature.source.FeatureSource;

/**
 * Learns the weights of an aggregate of variables against a target attribute normalized to [0, 1],
 * then infers with an operator: observed and inferred values, their error, r2 and a map of them
 * ("learning"). Fires "infered", "error", "r2" and "learning".
 */
public interface LearningProcess extends ObservableBean2 {

	List<Variable> getVariables();

	void setVariables(List<Variable> variables);

	Attribute getAttribute();

	void setAttribute(Attribute attribute);

	Range<Double> getNormalizationRange();

	void setNormalizationRange(Range<Double> normalizationRange);

	Operator getOperator();

	void setOperator(Operator operator);

	/** Weighted mean weights fitting the target best (least squares, w >= 0, sum 1). */
	List<Double> getWAMWeights() throws Exception;

	/** Ordered weights (minimum first) fitting the target best. */
	List<Double> getOWAWeights() throws Exception;

	void performInference() throws Exception;

	void resetInference();

	List<Double> getObserved();

	List<Double> getInfered();

	List<Double> getError();

	Double getR2();

	FeatureSource getLearning();

	void release();
}
