/*
 * Keeps the edit and remove input actions enabled only when that makes sense. control() derives
 * one boolean model from the selected input, and another from the selected input together with the
 * fusion's aggregates property. Each model is connected to one action's "enabled" property.
 * release() releases the bean adapter that watches the data fusion.
 */
package org.welnoren.swing.model2.process.data.fusion.inputs.controller;

import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.ValueModel;

import org.welnoren.model2.algorithm.data.fusion.DataFusion;
import org.welnoren.swing.model2.process.data.fusion.inputs.InputsAdapter;
import org.welnoren.swing.model2.process.data.fusion.variable.IsVariableRemovableConverter;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.jgoodies.binding.converter.IsNullConverter;

public class DefaultInputsController implements InputsController {

	private final BeanAdapter<DataFusion> dataFusionAdapter;
	private ValueModel isEditableEnabledModel;
	private ValueModel isRemovableEnabledModel;

	public DefaultInputsController(DataFusion dataFusion) {
		// The true flag makes the BeanAdapter observe the fusion's property changes, so the
		// aggregates value model below follows changes to the aggregates. release() exists to undo
		// that observation.
		this.dataFusionAdapter = new BeanAdapter<DataFusion>(dataFusion, true);
	}

	@Override
	public void control(InputsAdapter inputsAdapter) {
		// Edit enablement depends only on whether the shared selection holds a value.
		isEditableEnabledModel = IsNullConverter
				.isNotNullConverter(inputsAdapter.getInputSelectionModel());
		ValueModel aggregatesModel = dataFusionAdapter
				.getValueModel("aggregates");
		// Remove enablement is computed from both the selected input and the current aggregates,
		// so it can change when either one changes.
		isRemovableEnabledModel = IsVariableRemovableConverter
				.isVariableRemovableConverter(
						inputsAdapter.getInputSelectionModel(),
						aggregatesModel);
		// Each derived model drives the "enabled" property of its action, and through setAction
		// the matching button.
		PropertySender.connectAndUpdate(isEditableEnabledModel,
				inputsAdapter.getEditInputAction(), "enabled");
		PropertySender.connectAndUpdate(isRemovableEnabledModel,
				inputsAdapter.getRemoveInputAction(), "enabled");
	}

	@Override
	public void release() {
		dataFusionAdapter.release();
	}

}
