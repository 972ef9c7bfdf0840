/*
 * Checks a weighted operator against an expected size. Checks run in order and the first failing
 * one ends validation: size, then sign, then a sum of 1 within a tolerance.
 */
package org.welnoren.model2.algorithm.data.fusion.operator;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import org.welnoren.i18n.WelnorenLocale;

/**
 * One weight per variable, none negative, summing to 1.
 */
public class WeightsValidator<O extends WeightedOperator> implements Validator<O> {

	/**
	 * Sum tolerance: a sum of 0.9995 passes, while 0.998 fails because it is 0.002 away from 1.
	 */
	private static final double TOLERANCE = 1e-3;

	private final int size;

	public WeightsValidator(int size) {
		this.size = size;
	}

	@Override
	public ValidationResult validate(O operator) {
		ValidationResult result = new ValidationResult();
		// A size mismatch stops validation at that error, so sign and sum are checked only when
		// the number of weights is as expected.
		if (operator.size() != size) {
			result.addError(String.format(WelnorenLocale.getWelnorenString("WeightsSize.pattern"), size));
			return result;
		}
		double sum = 0;
		for (double weight : operator.getWeights()) {
			// Only the first negative weight is reported, and the sum is then not checked.
			if (weight < 0) {
				result.addError(WelnorenLocale.getWelnorenString("WeightsNotNegative.text"));
				return result;
			}
			sum += weight;
		}
		if (Math.abs(sum - 1) > TOLERANCE) {
			result.addError(WelnorenLocale.getWelnorenString("WeightsSumOne.text"));
		}
		return result;
	}
}
