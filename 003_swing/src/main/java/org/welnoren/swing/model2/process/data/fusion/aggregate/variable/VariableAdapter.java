/*
 * Contract for the selection list and table model a variable panel binds to, together with their
 * release.
 */
package org.welnoren.swing.model2.process.data.fusion.aggregate.variable;

import com.jgoodies.binding.list.SelectionInList;

import javax.swing.table.TableModel;

import org.welnoren.swing.model2.process.data.fusion.aggregate.variable.table.VariableTableElement;

public interface VariableAdapter {

	public SelectionInList<VariableTableElement> getVariableSelectionInList();

	public TableModel getVariableTableModel();

	public void release();
}
