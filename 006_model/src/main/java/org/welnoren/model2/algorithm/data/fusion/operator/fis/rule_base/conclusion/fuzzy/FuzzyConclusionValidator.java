/*
 * Validates a fuzzy conclusion only through the name validator given at construction; its
 * granularity is not checked here.
 */
package org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.fuzzy;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import org.util.object.Named;

public class FuzzyConclusionValidator implements Validator<FuzzyConclusion> {

	private final Validator<Named> namedValidator;

	public FuzzyConclusionValidator(Validator<Named> namedValidator) {
		this.namedValidator = namedValidator;
	}

	@Override
	public ValidationResult validate(FuzzyConclusion fuzzyConclusion) {
		return namedValidator.validate(fuzzyConclusion);
	}
}
