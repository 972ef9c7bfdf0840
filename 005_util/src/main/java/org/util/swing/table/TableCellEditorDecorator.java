/*
 * Wraps another table cell editor and forwards every TableCellEditor call to it unchanged, so a
 * subclass can override only the calls it needs to alter while the others keep reaching the
 * wrapped editor.
 */
package org.util.swing.table;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.JTable;
import javax.swing.event.CellEditorListener;
import javax.swing.table.TableCellEditor;

public class TableCellEditorDecorator implements TableCellEditor {

	private final TableCellEditor tableCellEditor;

	public TableCellEditorDecorator(TableCellEditor tableCellEditor) {
		this.tableCellEditor = tableCellEditor;
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row,
			int column) {
		return tableCellEditor.getTableCellEditorComponent(table, value, isSelected, row, column);
	}

	@Override
	public Object getCellEditorValue() {
		return tableCellEditor.getCellEditorValue();
	}

	@Override
	public boolean isCellEditable(EventObject anEvent) {
		return tableCellEditor.isCellEditable(anEvent);
	}

	@Override
	public boolean shouldSelectCell(EventObject anEvent) {
		return tableCellEditor.shouldSelectCell(anEvent);
	}

	@Override
	public boolean stopCellEditing() {
		return tableCellEditor.stopCellEditing();
	}

	@Override
	public void cancelCellEditing() {
		tableCellEditor.cancelCellEditing();
	}

	/**
	 * Listeners are registered on the wrapped editor, so the stop and cancel events they receive
	 * are the ones that editor fires.
	 */
	@Override
	public void addCellEditorListener(CellEditorListener l) {
		tableCellEditor.addCellEditorListener(l);
	}

	@Override
	public void removeCellEditorListener(CellEditorListener l) {
		tableCellEditor.removeCellEditorListener(l);
	}
}
