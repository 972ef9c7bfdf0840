/*
 * Backs the choice between size and area merging with one shared merge value model. The
 * constructor first keeps or fetches one prototype of each kind. From those prototypes it builds,
 * per kind, a sub-adapter, a radio button model and a type-test model. Last, it builds validation
 * support that watches the merge model and both limit models. Selecting a radio button writes its
 * prototype into the merge model, so the prototypes must exist before the button models are made.
 * release frees the validation support, the type-test models and the sub-adapters.
 */
package org.welnoren.swing.model2.algorithm.zoning.merge;

import com.jgoodies.binding.adapter.RadioButtonAdapter;
import com.jgoodies.binding.value.AbstractWrappedValueModel;
import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.validation.ValidationResultModel;
import com.jgoodies.validation.Validator;

import javax.measure.Unit;
import javax.swing.ButtonModel;
import javax.swing.event.DocumentListener;

import org.welnoren.model2.algorithm.zoning.merge.Merge;
import org.welnoren.model2.algorithm.zoning.merge.MergeValidator;
import org.welnoren.model2.algorithm.zoning.merge.area.AreaMerge;
import org.welnoren.model2.algorithm.zoning.merge.size.SizeMerge;
import org.welnoren.swing.model2.algorithm.zoning.merge.area.AreaMergeAdapter;
import org.welnoren.swing.model2.algorithm.zoning.merge.area.DefaultAreaMergeAdapter;
import org.welnoren.swing.model2.algorithm.zoning.merge.size.DefaultSizeMergeAdapter;
import org.welnoren.swing.model2.algorithm.zoning.merge.size.SizeMergeAdapter;
import org.util.jgoodies.binding.converter.IsAssignableFromConverter;
import org.util.jgoodies.binding.value.ValueModelUtils;
import org.util.spring.BeanProvider;
import org.util.swing.jgoodies.validation.ValidationSupport;

public class DefaultMergeAdapter implements MergeAdapter {

	/**
	 * The merge algorithm prototypes. These variables are required for
	 * correct button adapters handling.
	 */
	private SizeMerge sizeMerge;
	private AreaMerge areaMerge;

	private SizeMergeAdapter sizeMergeAdapter;
	private AreaMergeAdapter areaMergeAdapter;

	/**
	 * Each RadioButtonAdapter is selected while the merge model equals its prototype, and
	 * selecting it sets the merge model to that prototype.
	 */
	private ButtonModel sizeMergeButtonModel;
	private ButtonModel areaMergeButtonModel;

	private AbstractWrappedValueModel isSizeMergeModel;
	private AbstractWrappedValueModel isAreaMergeModel;

	private ValidationSupport mergeValidationSupport;

	public DefaultMergeAdapter(ValueModel mergeModel, ValueModel maxSizeModel,
			ValueModel maxAreaModel, Unit<?> unit,
			DocumentListener mergeDocumentListener) {
		// This must run first, because initializeSizeMerge and initializeAreaMerge read the
		// sizeMerge and areaMerge prototypes it sets.
		initializeMerge(mergeModel);
		initializeSizeMerge(mergeModel, maxSizeModel, mergeDocumentListener);
		initializeAreaMerge(mergeModel, unit, maxAreaModel,
				mergeDocumentListener);
		initializeValidationSupport(mergeModel, maxSizeModel, maxAreaModel);
	}

	@Override
	public ValidationResultModel getMergeValidationModel() {
		return mergeValidationSupport.getValidationResultModel();
	}

	private void initializeAreaMerge(ValueModel mergeModel, Unit<?> unit,
			ValueModel maxAreaModel, DocumentListener mergeDocumentListener) {
		areaMergeAdapter = new DefaultAreaMergeAdapter(areaMerge,
				unit, maxAreaModel, mergeDocumentListener);
		areaMergeButtonModel = new RadioButtonAdapter(mergeModel, areaMerge);
		isAreaMergeModel = new IsAssignableFromConverter(mergeModel,
				AreaMerge.class);
	}

	/**
	 * A SizeMerge becomes the size prototype while the area prototype comes from BeanProvider, and
	 * the reverse holds for an AreaMerge; a null or other Merge makes both come from BeanProvider.
	 */
	private void initializeMerge(Merge merge) {
		sizeMerge = merge instanceof SizeMerge ? (SizeMerge) merge
				: BeanProvider.getBean("sizeMerge",
						SizeMerge.class);
		areaMerge = merge instanceof AreaMerge ? (AreaMerge) merge
				: BeanProvider.getBean("areaMerge",
						AreaMerge.class);
	}

	private void initializeMerge(ValueModel mergeModel) {
		// Reads the merge model's current value as a Merge before the prototypes are chosen.
		initializeMerge(ValueModelUtils.getModelValue(mergeModel, Merge.class));
	}

	private void initializeSizeMerge(ValueModel mergeModel,
			ValueModel maxSizeModel, DocumentListener mergeDocumentListener) {
		sizeMergeAdapter = new DefaultSizeMergeAdapter(
				sizeMerge, maxSizeModel, mergeDocumentListener);
		sizeMergeButtonModel = new RadioButtonAdapter(mergeModel, sizeMerge);
		isSizeMergeModel = new IsAssignableFromConverter(mergeModel,
				SizeMerge.class);
	}

	private void initializeValidationSupport(ValueModel mergeModel,
			ValueModel maxSizeModel, ValueModel maxAreaModel) {
		MergeValidator mergeValidator = new MergeValidator(maxSizeModel,
				maxAreaModel);
		// Validation is recomputed when the merge model changes or when either limit model
		// changes, through the listeners MergeValidationSupport adds.
		mergeValidationSupport = new MergeValidationSupport(mergeModel,
				(Validator) mergeValidator, maxSizeModel, maxAreaModel);
	}

	@Override
	public ValueModel isAreaMergeModel() {
		return isAreaMergeModel;
	}

	@Override
	public ValueModel isSizeMergeModel() {
		return isSizeMergeModel;
	}

	@Override
	public void release() {
		// The order is validation listeners first, then type-test models, then sub-adapters; the
		// two button models are not released here.
		mergeValidationSupport.release();
		isSizeMergeModel.release();
		isAreaMergeModel.release();
		sizeMergeAdapter.release();
		areaMergeAdapter.release();
	}

	@Override
	public SizeMergeAdapter getSizeMergeAdapter() {
		return sizeMergeAdapter;
	}

	@Override
	public AreaMergeAdapter getAreaMergeAdapter() {
		return areaMergeAdapter;
	}

	@Override
	public ButtonModel getSizeMergeButtonModel() {
		return sizeMergeButtonModel;
	}

	@Override
	public ButtonModel getAreaMergeButtonModel() {
		return areaMergeButtonModel;
	}

}
