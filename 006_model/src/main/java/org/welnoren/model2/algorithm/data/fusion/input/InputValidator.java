/*
 * Validates an input by collecting the name checks of the injected named validator and the checks
 * of the attribute validator on its attribute into one result. Both checks always run, so name and
 * attribute errors can be reported together.
 */
package org.welnoren.model2.algorithm.data.fusion.input;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import org.util.object.Named;
import org.welnoren.model2.attribute.Attribute;

/**
 * An input needs a valid name and a valid attribute.
 */
public class InputValidator implements Validator<Input> {

	private final Validator<Named> namedValidator;

	private final Validator<Attribute> attributeValidator;

	public InputValidator(Validator<Named> namedValidator, Validator<Attribute> attributeValidator) {
		this.namedValidator = namedValidator;
		this.attributeValidator = attributeValidator;
	}

	@Override
	public ValidationResult validate(Input input) {
		ValidationResult result = new ValidationResult();
		result.addAllFrom(namedValidator.validate(input));
		result.addAllFrom(attributeValidator.validate(input.getAttribute()));
		return result;
	}
}
