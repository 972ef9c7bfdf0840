/*
 * An export action that checks the validation result before exporting, and still gives callers the
 * file chosen by the export action it wraps.
 */
package org.util.swing.jgoodies.validation;

import java.io.File;

import com.jgoodies.validation.ValidationResultModel;

import org.util.swing.action.ExportableAction;

public class ValidatableExportableAction extends ValidatableAction implements ExportableAction {

	public ValidatableExportableAction(ValidationResultModel validationResultModel,
			ExportableAction exportableAction) {
		super(validationResultModel, exportableAction);
	}

	@Override
	public File getFile() {
		return ((ExportableAction) getAction()).getFile();
	}
}
