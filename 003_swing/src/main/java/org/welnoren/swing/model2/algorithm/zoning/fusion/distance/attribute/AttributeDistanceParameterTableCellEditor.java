/*
 * Edits the parameters column by showing a button that runs the cell's Action, or an empty panel
 * when the cell holds none.
 */
package org.welnoren.swing.model2.algorithm.zoning.fusion.distance.attribute;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class AttributeDistanceParameterTableCellEditor extends AbstractCellEditor implements TableCellEditor {

	@Override
	public Object getCellEditorValue() {
		// The button performs its action itself, so editing produces no value and null is handed
		// back.
		return null;
	}

	private Component getTableCellEditorComponent(Action action) {
		return (action != null) ? new JButton(action) : new JPanel();
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		return getTableCellEditorComponent((Action) value);
	}

}
