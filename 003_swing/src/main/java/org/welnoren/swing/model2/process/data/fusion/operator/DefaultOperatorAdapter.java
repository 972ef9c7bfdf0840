/*
 * Builds the model behind the aggregation-operator chooser: a selection list of candidate
 * operators and three actions for editing OWA, WAM and Fis parameters. The constructor fills the
 * selection list first and then creates the actions, and both steps share the same variables and
 * operator value models. Through the selection list, picking an entry writes that operator into
 * operatorModel. release() only detaches the selection list; the actions are left as they are.
 */
package org.welnoren.swing.model2.process.data.fusion.operator;

import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueModel;

import javax.swing.Action;

import org.fispro.fis.caching.FisCache;
import org.welnoren.model2.algorithm.data.fusion.operator.Operator;
import org.welnoren.model2.algorithm.data.fusion.variable.Variable;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.attribute.AttributeRangeCache;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.FisParametersAction;
import org.welnoren.swing.model2.process.data.fusion.operator.owa.OWAParametersAction;
import org.welnoren.swing.model2.process.data.fusion.operator.wam.WAMParametersAction;
import org.util.jgoodies.binding.value.ValueModelUtils;

public class DefaultOperatorAdapter implements OperatorAdapter {

	private SelectionInList<Operator> operatorSelectionInList;
	private Action OWAParametersAction;
	private Action WAMParametersAction;
	private Action fisParametersAction;

	public DefaultOperatorAdapter(FeatureSource featureSource, ValueModel variablesModel,
			final ValueModel operatorModel, FisCache fisCache,
			AttributeRangeCache<Double> attributeRangeCache) {
		initializeOperatorSelectionInList(variablesModel, operatorModel);
		initializeOperatorActions(featureSource, variablesModel, operatorModel,
				fisCache, attributeRangeCache);
	}

	private void initializeOperatorActions(FeatureSource featureSource,
			ValueModel variablesModel, ValueModel operatorModel,
			FisCache fisCache, AttributeRangeCache<Double> attributeRangeCache) {
		OWAParametersAction = new OWAParametersAction(featureSource,
				variablesModel, operatorModel, attributeRangeCache);
		WAMParametersAction = new WAMParametersAction(featureSource,
				variablesModel, operatorModel, attributeRangeCache);
		fisParametersAction = new FisParametersAction(featureSource,
				variablesModel, operatorModel, fisCache);
	}

	private void initializeOperatorSelectionInList(
			ValueModel variablesModel, ValueModel operatorModel) {
		// The current operator must be non-null, because accept is called on it below to decide
		// which entries are kept and which are created fresh.
		Operator operator = ValueModelUtils.getModelValue(operatorModel,
				Operator.class);
		OperatorListProvider operatorListProvider = new OperatorListProvider(
				ValueModelUtils.getModelListValue(variablesModel,
						Variable.class));
		// Double dispatch picks the visit overload for the operator's concrete type. That overload
		// puts this same instance in the list so the combo box can show it as selected.
		operator.accept(operatorListProvider);
		// operatorModel becomes the selection holder, so the list selection and the operator model
		// stay in step in both directions.
		operatorSelectionInList = new SelectionInList<Operator>(
				operatorListProvider.getOperators(), operatorModel);
	}

	@Override
	public void release() {
		// Stops the selection list from listening to operatorModel; the adapter should not be used
		// after this.
		operatorSelectionInList.release();
	}

	@Override
	public SelectionInList<Operator> getOperatorSelectionInList() {
		return operatorSelectionInList;
	}

	@Override
	public Action getOWAParametersAction() {
		return OWAParametersAction;
	}

	@Override
	public Action getWAMParametersAction() {
		return WAMParametersAction;
	}

	@Override
	public Action getFisParametersAction() {
		return fisParametersAction;
	}

}
