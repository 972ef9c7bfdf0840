/*
 * Derives UI state from an Aggregate bean. Which parameter button is visible follows the
 * operator's type, and whether the parameter actions are enabled follows how many variables there
 * are. The BeanAdapter observes the aggregate, so these derived models follow later changes to its
 * "operator" and "variables" properties. control(JPanelOperator) binds the visibility flags and
 * control(OperatorAdapter) binds the enabled flags. release() detaches from the aggregate.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.controller;

import static org.util.jgoodies.binding.beans.PropertySender.connectAndUpdate;
import static org.util.jgoodies.binding.converter.IsAssignableFromConverter.isAssignableFromConverter;
import static org.util.jgoodies.binding.converter.collection.IsSizeFunctionConverter.isSizeConverter;

import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.ValueModel;

import net.sf.jga.fn.comparison.ComparisonFunctors;

import org.welnoren.model2.algorithm.data.fusion.aggregate.Aggregate;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.Fis;
import org.welnoren.model2.algorithm.data.fusion.operator.owa.OWA;
import org.welnoren.model2.algorithm.data.fusion.operator.wam.WAM;
import org.welnoren.swing.model2.process.data.fusion.operator.JPanelOperator;
import org.welnoren.swing.model2.process.data.fusion.operator.OperatorAdapter;

public class DefaultOperatorController implements OperatorController {

	private final BeanAdapter<Aggregate> aggregateAdapter;
	private final ValueModel isOWAOperatorVisibleModel;
	private final ValueModel isWAMOperatorVisibleModel;
	private final ValueModel isFisOperatorVisibleModel;
	private final ValueModel isOWAOperatorEnabledModel;
	private final ValueModel isWAMOperatorEnabledModel;
	private final ValueModel isFisOperatorEnabledModel;

	public DefaultOperatorController(Aggregate aggregate) {
		super();
		// The true flag makes the adapter listen for property changes on the aggregate; without it
		// the derived models would not update after edits.
		aggregateAdapter = new BeanAdapter<Aggregate>(aggregate, true);
		ValueModel aggregateModel = aggregateAdapter.getValueModel("operator");
		// The three visibility models read the same operator model and differ only in the class
		// passed in.
		isOWAOperatorVisibleModel = isAssignableFromConverter(aggregateModel,
				OWA.class);
		isWAMOperatorVisibleModel = isAssignableFromConverter(aggregateModel,
				WAM.class);
		isFisOperatorVisibleModel = isAssignableFromConverter(aggregateModel,
				Fis.class);
		ValueModel variablesModel = aggregateAdapter
				.getValueModel("variables");
		// All three enabled models apply the same test to the size of the variables list:
		// greaterEqual(2). With one variable the test fails and with two it holds.
		isOWAOperatorEnabledModel = isSizeConverter(variablesModel,
				ComparisonFunctors.greaterEqual(2));
		isWAMOperatorEnabledModel = isSizeConverter(variablesModel,
				ComparisonFunctors.greaterEqual(2));
		isFisOperatorEnabledModel = isSizeConverter(variablesModel,
				ComparisonFunctors.greaterEqual(2));
	}

	@Override
	public void control(JPanelOperator panelOperator) {
		// Pushes each visibility flag into the matching button's "visible" property.
		connectAndUpdate(isOWAOperatorVisibleModel,
				panelOperator.getButtonOWAParameters(), "visible");
		connectAndUpdate(isWAMOperatorVisibleModel,
				panelOperator.getButtonWAMParameters(), "visible");
		connectAndUpdate(isFisOperatorVisibleModel,
				panelOperator.getButtonFisParameters(), "visible");
	}

	@Override
	public void control(OperatorAdapter operatorAdapter) {
		// Pushes each enabled flag into the matching action's "enabled" property, which a bound
		// button then reflects.
		connectAndUpdate(isOWAOperatorEnabledModel,
				operatorAdapter.getOWAParametersAction(), "enabled");
		connectAndUpdate(isWAMOperatorEnabledModel,
				operatorAdapter.getWAMParametersAction(), "enabled");
		connectAndUpdate(isFisOperatorEnabledModel,
				operatorAdapter.getFisParametersAction(), "enabled");
	}

	@Override
	public void release() {
		// After release, the aggregate is no longer observed, so the derived flags stop tracking
		// it.
		aggregateAdapter.release();
	}

}
