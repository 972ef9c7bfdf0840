/*
 * Guards a file exporter with the current validation result, and returns whether the file was
 * written so the caller can tell.
 */
package org.util.swing.jgoodies.validation;

import java.io.File;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.ValidationResultModel;

import org.util.io.FileExportable;
import org.util.io.FileExporter;

/**
 * Writes the file only while the validation result has no errors (they are shown instead).
 */
public class ValidatableFileExportable implements FileExportable {

	private final ValidationResultModel validationResultModel;
	private final FileExporter fileExporter;

	public ValidatableFileExportable(ValidationResultModel validationResultModel, FileExporter fileExporter) {
		this.validationResultModel = validationResultModel;
		this.fileExporter = fileExporter;
	}

	@Override
	public boolean exportTo(File file) throws Exception {
		ValidationResult validationResult = validationResultModel.getResult();
		// Warnings alone neither stop the export nor show a dialog; only errors do.
		if (validationResult.hasErrors()) {
			JOptionPaneValidationResult.showValidationResultDialog(null, validationResult);
			return false;
		}
		// Any exception from the exporter propagates to the caller, which then gets no result.
		fileExporter.exportTo(file);
		return true;
	}
}
