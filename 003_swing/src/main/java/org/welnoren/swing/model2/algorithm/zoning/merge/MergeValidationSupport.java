/*
 * Validates the merge model through a ValueModelValidationSupport. It also reruns validation
 * whenever the max size or max area model changes, since those limits feed the merge validator.
 * The constructor registers its listeners and validates once; release detaches both the inner
 * support and these listeners.
 */
package org.welnoren.swing.model2.algorithm.zoning.merge;

import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.validation.ValidationResultModel;
import com.jgoodies.validation.Validator;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.welnoren.model2.algorithm.zoning.merge.Merge;
import org.util.swing.jgoodies.validation.ValidationSupport;
import org.util.swing.jgoodies.validation.ValueModelValidationSupport;

public class MergeValidationSupport implements ValidationSupport {

	private final ValidationSupport mergeModelValidationSupport;

	private final class ValueChangeHandler implements PropertyChangeListener {

		@Override
		public void propertyChange(PropertyChangeEvent evt) {
			updateValidationResultModel();
		}

	}

	/**
	 * One handler instance is kept so the same listener object can be removed in releaseHandlers.
	 */
	private final PropertyChangeListener valueChangeHandler = new ValueChangeHandler();
	private final ValueModel maxSizeModel;
	private final ValueModel maxAreaModel;

	public MergeValidationSupport(ValueModel mergeModel,
			Validator<Merge> mergeValidator, ValueModel maxSizeModel,
			ValueModel maxAreaModel) {
		super();
		mergeModelValidationSupport = new ValueModelValidationSupport(
				mergeModel, mergeValidator, Merge.class);
		this.maxSizeModel = maxSizeModel;
		this.maxAreaModel = maxAreaModel;
		initializeHandlers();
		// Validating at once fills the result model before any value changes.
		updateValidationResultModel();
	}

	@Override
	public ValidationResultModel getValidationResultModel() {
		return mergeModelValidationSupport.getValidationResultModel();
	}

	private void initializeHandlers() {
		maxSizeModel.addValueChangeListener(valueChangeHandler);
		maxAreaModel.addValueChangeListener(valueChangeHandler);
	}

	@Override
	public void release() {
		mergeModelValidationSupport.release();
		releaseHandlers();
	}

	private void releaseHandlers() {
		maxSizeModel.removeValueChangeListener(valueChangeHandler);
		maxAreaModel.removeValueChangeListener(valueChangeHandler);
	}

	@Override
	public void updateValidationResultModel() {
		mergeModelValidationSupport.updateValidationResultModel();
	}

}
