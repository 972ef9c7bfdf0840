/*
 * Validates a crisp conclusion by its name alone, returning whatever the name validator supplied
 * at construction reports.
 */
package org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.crisp;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import org.util.object.Named;

public class CrispConclusionValidator implements Validator<CrispConclusion> {

	private final Validator<Named> namedValidator;

	public CrispConclusionValidator(Validator<Named> namedValidator) {
		this.namedValidator = namedValidator;
	}

	@Override
	public ValidationResult validate(CrispConclusion crispConclusion) {
		return namedValidator.validate(crispConclusion);
	}
}
