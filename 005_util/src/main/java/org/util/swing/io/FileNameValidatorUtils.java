package org.util.swing.io;

import java.io.File;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import org.util.swing.jgoodies.validation.JOptionPaneValidationResult;

public class FileNameValidatorUtils {

	private FileNameValidatorUtils() {
	}

	/**
	 * Validates the file name; when it is not valid the messages are shown and false is returned.
	 */
	public static boolean validateFileName(Object parent, File file, @SuppressWarnings("rawtypes") Validator fileNameValidator) {
		@SuppressWarnings("unchecked")
		ValidationResult validationResult = fileNameValidator.validate(file);
		if (validationResult.hasErrors()) {
			JOptionPaneValidationResult.showValidationResultDialog(parent, validationResult);
			return false;
		}
		return true;
	}
}
