/*
 * Collects one error message for each rule broken by an inverse-distance method's parameters, so
 * both problems can be reported together.
 */
package org.welnoren.model2.process.interpolation.method.inverse_distance;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import org.welnoren.i18n.WelnorenLocale;

/**
 * The weighting power must be given and positive; the maximum distance, when given, positive.
 */
public class InverseDistanceValidator implements Validator<InverseDistance> {

	@Override
	public ValidationResult validate(InverseDistance inverseDistance) {
		ValidationResult result = new ValidationResult();
		Double weightingPower = inverseDistance.getWeightingPower();
		// The negated comparison turns away NaN as well as zero and negative values.
		if (weightingPower == null || !(weightingPower > 0)) {
			result.addError(WelnorenLocale.getWelnorenString("WeightingPowerMustBePositive.text"));
		}
		Double maxDistance = inverseDistance.getMaxDistance();
		// A null maximum distance is accepted and means every point is used.
		if (maxDistance != null && !(maxDistance > 0)) {
			result.addError(WelnorenLocale.getWelnorenString("MaxDistanceMustBePositive.text"));
		}
		return result;
	}
}
