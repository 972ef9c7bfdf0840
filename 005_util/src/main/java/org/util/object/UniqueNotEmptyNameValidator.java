/*
 * Validates a candidate name against a collection of names already taken, adding at most one error
 * keyed by NAME_KEY.
 */
package org.util.object;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import java.util.Collection;

import org.util.i18n.UtilLocale;

/**
 * A name must not be blank nor one of the names already used.
 */
public class UniqueNotEmptyNameValidator implements Validator<String> {

	/**
	 * Key attached to both errors.
	 */
	static final String NAME_KEY = "name";

	private final Collection<String> names;

	public UniqueNotEmptyNameValidator(Collection<String> names) {
		this.names = names;
	}

	@Override
	public ValidationResult validate(String name) {
		ValidationResult validationResult = new ValidationResult();
		// Whitespace-only names count as blank; the uniqueness check runs only for names that are
		// not blank.
		if (name == null || name.trim().isEmpty()) {
			validationResult.addError(UtilLocale.getUtilString("EmptyName.text"), NAME_KEY);
		} else if (names.contains(name)) {
			validationResult.addError(UtilLocale.getUtilPatternString("NameAlreadyUsed.pattern", name),
					NAME_KEY);
		}
		return validationResult;
	}
}
