/*
 * Presents available variables as selectable table rows and writes the enabled ones back into a
 * variables value model. The constructor reads the current inputs from that model and builds one
 * immutable row element per available variable. It then creates the table model and registers a
 * change handler on it. Whenever the table changes, the handler filters the enabled elements and
 * stores their variables as an immutable list in the model, in the order of the available
 * variables. release removes that listener and releases the selection list.
 */
package org.welnoren.swing.model2.process.data.fusion.aggregate.variable;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueModel;

import java.util.List;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import org.welnoren.model2.algorithm.data.fusion.variable.Variable;
import org.welnoren.swing.model2.process.data.fusion.aggregate.variable.table.VariableTableElement;
import org.welnoren.swing.model2.process.data.fusion.aggregate.variable.table.VariableTableElementUtils;
import org.welnoren.swing.model2.process.data.fusion.aggregate.variable.table.VariableTableModel;
import org.util.jgoodies.binding.value.ValueModelUtils;

public class DefaultVariableAdapter implements VariableAdapter {

	private SelectionInList<VariableTableElement> variableSelectionInList;
	private TableModel variableTableModel;
	private final TableModelChangeHandler tableModelChangeHandler;

	@SuppressWarnings("unchecked")
	public DefaultVariableAdapter(ValueModel variablesModel,
			List<Variable> availableVariables) {
		// The handler must exist before initializeVariableTableModel, which registers it as a
		// listener.
		tableModelChangeHandler = new TableModelChangeHandler(
				variablesModel);
		List<Variable> inputs = (List<Variable>) ValueModelUtils.getModelValue(variablesModel,
				List.class);
		initializeVariableSelectionInList(inputs, availableVariables);
		initializeVariableTableModel();
	}

	private void initializeVariableSelectionInList(List<Variable> inputs,
			List<Variable> availableVariables) {
		// The row list is an immutable copy, so its order and size stay fixed for the adapter's
		// lifetime.
		List<VariableTableElement> variableTableElements = ImmutableList
				.copyOf(Iterables.transform(availableVariables,
						VariableTableElementUtils.toVariableTableElement(inputs)));
		variableSelectionInList = new SelectionInList<VariableTableElement>(
				variableTableElements);
	}

	private void initializeVariableTableModel() {
		variableTableModel = new VariableTableModel();
		variableTableModel.addTableModelListener(tableModelChangeHandler);
	}

	@Override
	public void release() {
		// Detaching the handler stops further writes to the variables model after release.
		variableTableModel
				.removeTableModelListener(tableModelChangeHandler);
		variableSelectionInList.release();
	}

	private final class TableModelChangeHandler implements TableModelListener {

		private final ValueModel variablesModel;

		public TableModelChangeHandler(ValueModel variablesModel) {
			super();
			this.variablesModel = variablesModel;
		}

		@SuppressWarnings("unused")
		@Override
		public void tableChanged(TableModelEvent e) {
			Iterable<VariableTableElement> enabledVariableTableElements = Iterables
					.filter(variableSelectionInList.getList(),
							VariableTableElementUtils
									.isVariableTableElementEnabled());
			Iterable<Variable> enabledVariables = Iterables.transform(
					enabledVariableTableElements,
					VariableTableElementUtils.toVariable());
			// The whole enabled list is rebuilt on every change. For example, if three rows are
			// available and the first and third are enabled, the model receives a two-element list
			// holding those two variables.
			variablesModel.setValue(ImmutableList.copyOf(enabledVariables));
		}
	}

	@Override
	public SelectionInList<VariableTableElement> getVariableSelectionInList() {
		return variableSelectionInList;
	}

	@Override
	public TableModel getVariableTableModel() {
		return variableTableModel;
	}
}
