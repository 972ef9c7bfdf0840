/*
 * Checks a learning in a fixed order. A missing attribute gives a single error and stops there.
 * Otherwise the range must have both bounds with the upper above the lower. Only a range that
 * passes that test is compared with the attribute's value range, so an error and the warning never
 * appear together.
 */
package org.welnoren.model2.algorithm.data.fusion.operator.learning;

import com.google.common.collect.Range;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.feature.source.attribute.AttributeRangeCache;

/**
 * A learning needs an attribute and a normalization range of positive width; values of the
 * attribute outside that range are warned of, as they normalize outside [0, 1].
 */
public class LearningValidator implements Validator<Learning> {

	/**
	 * Supplies the actual range of values of each attribute and is given by the caller.
	 */
	private final AttributeRangeCache<Double> attributeRangeCache;

	public LearningValidator(AttributeRangeCache<Double> attributeRangeCache) {
		this.attributeRangeCache = attributeRangeCache;
	}

	@Override
	public ValidationResult validate(Learning learning) {
		ValidationResult result = new ValidationResult();
		if (learning.getAttribute() == null) {
			result.addError(WelnorenLocale.getWelnorenString("SelectAnAttribute.text"));
			// Returns early because the range check further down needs an attribute for the cache
			// lookup.
			return result;
		}
		Range<Double> range = learning.getNormalizationRange();
		// For example, [2, 2] is an error because its upper bound is not above its lower bound,
		// and atLeast(0) is an error because it has no upper bound.
		if (range == null || !range.hasLowerBound() || !range.hasUpperBound()
				|| range.upperEndpoint() <= range.lowerEndpoint()) {
			result.addError(WelnorenLocale.getWelnorenString("NormalizationRangeEmpty.text"));
		} else if (!range.encloses(attributeRangeCache.getUnchecked(learning.getAttribute()))) {
			result.addWarning(WelnorenLocale.getWelnorenString("NormalizationRangeValues.text"));
		}
		return result;
	}
}
