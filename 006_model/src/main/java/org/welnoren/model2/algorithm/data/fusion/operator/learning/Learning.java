package org.welnoren.model2.algorithm.data.fusion.operator.learning;

import com.google.common.collect.Range;
import com.jgoodies.common.bean.ObservableBean2;

import org.welnoren.model2.attribute.Attribute;

/**
 * The target of a weight learning: an attribute, normalized from its normalization range to [0, 1];
 * fires "attribute" and "normalizationRange".
 */
public interface Learning extends ObservableBean2 {

	Attribute getAttribute();

	void setAttribute(Attribute attribute);

	Range<Double> getNormalizationRange();

	void setNormalizationRange(Range<Double> normalizationRange);
}
