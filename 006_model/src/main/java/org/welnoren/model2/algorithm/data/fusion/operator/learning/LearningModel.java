/*
 * Stores the attribute and normalization range of a learning target as bound properties, firing a
 * change from each setter. Both start null, so LearningValidator reports a missing attribute until
 * one is set.
 */
package org.welnoren.model2.algorithm.data.fusion.operator.learning;

import com.google.common.collect.Range;
import com.jgoodies.binding.beans.Model;

import org.welnoren.model2.attribute.Attribute;

public class LearningModel extends Model implements Learning {

	private Attribute attribute;

	/**
	 * Null until set; LearningValidator treats null, an open-ended range or a range of zero width
	 * as an error.
	 */
	private Range<Double> normalizationRange;

	@Override
	public Attribute getAttribute() {
		return attribute;
	}

	@Override
	public void setAttribute(Attribute attribute) {
		Attribute old = this.attribute;
		this.attribute = attribute;
		firePropertyChange("attribute", old, attribute);
	}

	@Override
	public Range<Double> getNormalizationRange() {
		return normalizationRange;
	}

	@Override
	public void setNormalizationRange(Range<Double> normalizationRange) {
		Range<Double> old = this.normalizationRange;
		this.normalizationRange = normalizationRange;
		firePropertyChange("normalizationRange", old, normalizationRange);
	}
}
