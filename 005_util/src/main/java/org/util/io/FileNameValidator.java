/*
 * Validates the name of a file: a null file or a blank name gives an empty-name error; otherwise
 * the first character matching the forbidden pattern of FileNameUtils gives one error quoting the
 * name and that character.
 */
package org.util.io;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.util.i18n.UtilLocale;

/**
 * The name of a file must not be blank nor hold characters that file systems refuse.
 */
public class FileNameValidator implements Validator<File> {

	private static final Pattern FORBIDDEN = Pattern.compile(FileNameUtils.FORBIDDEN_CHARACTERS_REGEX);

	@Override
	public ValidationResult validate(File file) {
		ValidationResult validationResult = new ValidationResult();
		String name = file == null ? "" : file.getName();
		Matcher matcher = FORBIDDEN.matcher(name);
		// Tested before the pattern, so a name made only of a tab trims to empty and reports
		// emptiness, not a control character.
		if (name.trim().isEmpty()) {
			validationResult.addError(UtilLocale.getUtilString("EmptyFileName.text"));
		} else if (matcher.find()) {
			validationResult.addError(UtilLocale.getUtilPatternString("ForbiddenFileNameCharacter.pattern",
					name, matcher.group()));
		}
		return validationResult;
	}
}
