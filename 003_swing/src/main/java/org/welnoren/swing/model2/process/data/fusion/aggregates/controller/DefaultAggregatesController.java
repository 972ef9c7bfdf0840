/*
 * Keeps the enabled flags of the adapter's three actions in step with the DataFusion bean and the
 * current selection. The constructor builds the new-action condition from the fusion's inputs
 * property. control must be called to build the edit and remove conditions from the adapter's
 * selection and connect all three conditions to the actions' enabled property. release releases
 * the BeanAdapter.
 */
package org.welnoren.swing.model2.process.data.fusion.aggregates.controller;

import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.ValueModel;

import net.sf.jga.fn.comparison.ComparisonFunctors;

import org.welnoren.model2.algorithm.data.fusion.DataFusion;
import org.welnoren.swing.model2.process.data.fusion.aggregates.AggregatesAdapter;
import org.welnoren.swing.model2.process.data.fusion.variable.IsVariableRemovableConverter;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.jgoodies.binding.converter.IsNullConverter;
import org.util.jgoodies.binding.converter.collection.IsSizeFunctionConverter;

public class DefaultAggregatesController implements AggregatesController {

	private final BeanAdapter<DataFusion> dataFusionAdapter;
	private final ValueModel isNewableEnabledModel;
	private ValueModel isEditableEnabledModel;
	private ValueModel isRemovableEnabledModel;

	public DefaultAggregatesController(DataFusion dataFusion) {
		// The true flag makes the BeanAdapter observe the bean's property changes, so the inputs
		// and aggregates value models follow the fusion.
		this.dataFusionAdapter = new BeanAdapter<DataFusion>(dataFusion, true);
		// New is enabled only while inputs holds at least two elements; with one or none it is
		// disabled.
		this.isNewableEnabledModel = IsSizeFunctionConverter
				.isSizeConverter(
						dataFusionAdapter.getValueModel("inputs"),
						ComparisonFunctors.greaterEqual(2));
	}

	@Override
	public void control(AggregatesAdapter aggregatesAdapter) {
		// Edit is enabled whenever the selection value is not null, that is, whenever an aggregate
		// is selected.
		isEditableEnabledModel = IsNullConverter
				.isNotNullConverter(aggregatesAdapter
						.getAggregateSelectionModel());
		ValueModel aggregatesModel = dataFusionAdapter
				.getValueModel("aggregates");
		// Removability is judged from both the selected aggregate and the fusion's current
		// aggregates value.
		isRemovableEnabledModel = IsVariableRemovableConverter
				.isVariableRemovableConverter(aggregatesAdapter
						.getAggregateSelectionModel(), aggregatesModel);
		PropertySender.connectAndUpdate(isNewableEnabledModel, aggregatesAdapter
				.getNewAggregateAction(), "enabled");
		PropertySender.connectAndUpdate(isEditableEnabledModel, aggregatesAdapter
				.getEditAggregateAction(), "enabled");
		PropertySender.connectAndUpdate(isRemovableEnabledModel, aggregatesAdapter
				.getRemoveAggregateAction(), "enabled");
	}

	@Override
	public void release() {
		dataFusionAdapter.release();
	}

}
