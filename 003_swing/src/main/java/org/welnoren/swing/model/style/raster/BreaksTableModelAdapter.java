/*
 * Shows a list of ColoredBreak rows as a table with three columns: color, value and title. Only
 * the color column can be edited.
 */
package org.welnoren.swing.model.style.raster;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import java.awt.Color;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model.style.ColoredBreak;

public class BreaksTableModelAdapter extends AbstractTableAdapter<ColoredBreak> {

	private static final String[] COLUMN_NAMES = {
			WelnorenLocale.getWelnorenString("Color.text"),
			WelnorenLocale.getWelnorenString("Slot.text"),
			WelnorenLocale.getWelnorenString("Label.text") };

	public BreaksTableModelAdapter() {
		super(COLUMN_NAMES);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.table.TableModel#getValueAt(int, int)
	 */
	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		return getValueAt(getRow(rowIndex), columnIndex);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.table.AbstractTableModel#setValueAt(java.lang.Object,
	 * int, int)
	 */
	@Override
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		switch (columnIndex) {
		case 0:
			// Only column 0 is written. Other columns are left unchanged, but the cell-updated
			// event still fires.
			getRow(rowIndex).setColor((Color) aValue);
			break;
		}
		fireTableCellUpdated(rowIndex, columnIndex);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.table.AbstractTableModel#getColumnClass(int)
	 */
	@Override
	public Class<?> getColumnClass(int columnIndex) {
		// The class comes from the value in row 0. A Color in column 0 therefore lets the table
		// pick the renderer and editor registered for Color.class.
		return getValueAt(0, columnIndex).getClass();
	}

	private Object getValueAt(final ColoredBreak row, int column) {
		switch (column) {
		case 0:
			return row.getColor();
		case 1:
			return row.getValue();
		case 2:
			return row.getTitle();
		default:
			return null;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.table.AbstractTableModel#isCellEditable(int, int)
	 */
	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		// Agrees with setValueAt, which handles column 0 alone.
		return columnIndex == 0;
	}

}
