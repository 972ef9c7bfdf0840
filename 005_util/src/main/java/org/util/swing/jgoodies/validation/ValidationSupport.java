package org.util.swing.jgoodies.validation;

import com.jgoodies.validation.ValidationResultModel;
import com.jgoodies.validation.ValidationResultModelProvider;

/**
 * Keeps a validation result model up to date with what it validates.
 */
public interface ValidationSupport extends ValidationResultModelProvider {

	@Override
	ValidationResultModel getValidationResultModel();

	void updateValidationResultModel();

	/**
	 * Stops listening to the validated objects.
	 */
	void release();
}
