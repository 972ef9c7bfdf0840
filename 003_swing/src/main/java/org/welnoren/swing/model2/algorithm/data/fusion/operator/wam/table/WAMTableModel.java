/*
 * Swing table model that shows each variable with its weight in a WAM, in two columns, with only
 * the weight column editable. Edits pass through the row element into the WAM, and any "weights"
 * property change the WAM fires makes the whole table refresh. The listener is attached in the
 * constructor and stays attached until release is called, so callers must call release when the
 * table is discarded.
 */
package org.welnoren.swing.model2.algorithm.data.fusion.operator.wam.table;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.data.fusion.operator.wam.WAM;
import org.welnoren.model2.algorithm.data.fusion.variable.Variable;

public class WAMTableModel extends AbstractTableAdapter<WAMTableElement> {

	private final WAM wam;

	private final class WAMChangeHandler implements PropertyChangeListener {

		@Override
		public void propertyChange(PropertyChangeEvent evt) {
			// Refreshes every row, since the event is treated as a change to the whole weight set
			// and not to one cell.
			fireTableDataChanged();
		}
	}

	private final PropertyChangeListener wamChangeHandler = new WAMChangeHandler();

	public WAMTableModel(WAM wam) {
		super();
		this.wam = wam;
		this.wam.addPropertyChangeListener("weights", wamChangeHandler);
	}

	public static final int VARIABLE_COLUMN = 0;
	public static final int WEIGHT_COLUMN = 1;

	@Override
	public Class<?> getColumnClass(int c) {
		switch (c) {
		case VARIABLE_COLUMN:
			return Variable.class;
		case WEIGHT_COLUMN:
			return Double.class;
		default:
			throw new UnsupportedOperationException();
		}
	}

	@Override
	public int getColumnCount() {
		return 2;
	}

	@Override
	public String getColumnName(int columnIndex) {
		switch (columnIndex) {
		case VARIABLE_COLUMN:
			return WelnorenLocale.getWelnorenString("Input.text");
		case WEIGHT_COLUMN:
			return WelnorenLocale.getWelnorenString("Weight.text");
		default:
			throw new UnsupportedOperationException();
		}
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		WAMTableElement wamTableElement = getRow(rowIndex);
		switch (columnIndex) {
		case VARIABLE_COLUMN:
			return wamTableElement.getVariable();
		case WEIGHT_COLUMN:
			// The double is autoboxed to Double, which matches the class that getColumnClass
			// reports for this column.
			return wamTableElement.getWeight();
		default:
			throw new UnsupportedOperationException();
		}
	}

	@Override
	public boolean isCellEditable(int row, int col) {
		return col == WEIGHT_COLUMN;
	}

	public void release() {
		wam.removePropertyChangeListener("weights", wamChangeHandler);
	}

	@Override
	public void setValueAt(Object value, int row, int col) {
		final WAMTableElement wamTableElement = getRow(row);
		switch (col) {
		case WEIGHT_COLUMN:
			// A null value leaves the stored weight unchanged, but the cell update below still
			// fires, so the view redraws the stored value.
			if (value != null) {
				wamTableElement.setWeight((Double) value);
			}
			fireTableCellUpdated(row, col);
			break;
		default:
			throw new UnsupportedOperationException();
		}
	}

}
