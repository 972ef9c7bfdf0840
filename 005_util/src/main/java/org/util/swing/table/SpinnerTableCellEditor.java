/*
 * Puts one spinner in the cell being edited, starting it at the cell value, and gives back the
 * spinner's value when the edit ends.
 */
package org.util.swing.table;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SpinnerModel;
import javax.swing.table.TableCellEditor;

/**
 * Edits a cell with a spinner over the given model.
 */
public class SpinnerTableCellEditor extends AbstractCellEditor implements TableCellEditor {

	private final JSpinner spinner;

	public SpinnerTableCellEditor(SpinnerModel spinnerModel) {
		spinner = new JSpinner(spinnerModel);
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row,
			int column) {
		// A null cell value leaves the spinner showing whatever value it held before.
		if (value != null) {
			spinner.setValue(value);
		}
		return spinner;
	}

	@Override
	public boolean stopCellEditing() {
		try {
			// Typed text reaches the model first; text that will not parse returns false, so the
			// editor stays open.
			spinner.commitEdit();
		} catch (java.text.ParseException e) {
			return false;
		}
		return super.stopCellEditing();
	}

	@Override
	public Object getCellEditorValue() {
		return spinner.getValue();
	}
}
