/*
 * Table model over a list of rules that hands each question to a fresh rule visitor: the first row
 * decides the column count, names and classes for the whole table, while values, editability and
 * edits go to the row concerned. Any change to the list fires a structure change, because the
 * columns depend on the first rule's kind.
 */
package org.welnoren.swing.model2.style.brewer.rule.table;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import org.welnoren.model2.style.brewer.rule.Rule;

/**
 * Rule table model. The rules table model enables the user to edit rule
 * properties.
 * 
 * 
 */
public class RuleTableModel extends AbstractTableAdapter<Rule> {
	private final class RuleChangeHandler implements ListDataListener {
		@Override
		public void contentsChanged(ListDataEvent e) {
			fireTableStructureChanged();
		}

		@Override
		public void intervalAdded(ListDataEvent e) {
			fireTableStructureChanged();
		}

		@Override
		public void intervalRemoved(ListDataEvent e) {
			fireTableStructureChanged();
		}
	}

	protected ListDataListener createChangeHandler() {
		return new RuleChangeHandler();
	}

	@Override
	public Class<?> getColumnClass(int columnIndex) {
		ColumnClassGetter columnClassGetter = new ColumnClassGetter();
		// Needs at least one row, since the first rule fixes the column classes for every row.
		getRow(0).accept(columnClassGetter);
		return columnClassGetter.getColumnClass(columnIndex);
	}

	@Override
	public int getColumnCount() {
		ColumnCountGetter columnCountGetter = new ColumnCountGetter();
		// With no rows the visitor never runs and the count stays zero.
		if (getRowCount() != 0)
			getRow(0).accept(columnCountGetter);
		return columnCountGetter.getColumnCount();
	}

	@Override
	public String getColumnName(int column) {
		ColumnNameGetter columnNameGetter = new ColumnNameGetter();
		getRow(0).accept(columnNameGetter);
		return columnNameGetter.getColumnName(column);
	}

	private Rule getNextRule(int rowIndex) {
		// For example with four rows, row 3 has no next rule and row 0 has no previous rule; these
		// nulls become absent optionals in ColumnValueSetter.
		return rowIndex < (getRowCount() - 1) ? getRow(rowIndex + 1) : null;
	}

	private Rule getPreviousRule(int rowIndex) {
		return rowIndex != 0 ? getRow(rowIndex - 1) : null;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		ColumnValueGetter columnValueGetter = new ColumnValueGetter();
		getRow(rowIndex).accept(columnValueGetter);
		return columnValueGetter.getValueAt(columnIndex);
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		ColumnEditableGetter columnEditableGetter = new ColumnEditableGetter();
		getRow(rowIndex).accept(columnEditableGetter);
		return columnEditableGetter.isColumnEditable(columnIndex);
	}

	@Override
	public void setListModel(ListModel newListModel) {
		super.setListModel(newListModel);
		// The new list may hold a different rule kind, so the columns are rebuilt, not just the
		// rows.
		fireTableStructureChanged();
	}

	@Override
	public void setValueAt(Object value, int rowIndex, int columnIndex) {
		Rule previousRule = getPreviousRule(rowIndex);
		Rule nextRule = getNextRule(rowIndex);
		ColumnValueSetter columnValueSetter = new ColumnValueSetter(value,
				columnIndex, previousRule, nextRule);
		getRow(rowIndex).accept(columnValueSetter);
	}
}
