/*
 * Wraps a DataCSV bean for binding. The separator combo and header check box read and write the
 * bean's separator and header properties through value models, and the preview table reads rows
 * and column names straight from the bean. Each change of the rows property fires a structure
 * change, so the preview rebuilds both columns and rows. release undoes the listener and the
 * selection list set up by the constructor.
 */
package org.util.swing.data.csv;

import java.beans.PropertyChangeListener;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;

import org.util.data.csv.DataCSV;
import org.util.data.csv.DataCSVModel;

/**
 * Presents a CSV data bean. Buffered, option changes reach the bean only on commit of the
 * trigger channel; unbuffered, they are read at once (and shown in the preview).
 */
public class DataCSVPresentationModel extends PresentationModel<DataCSV> implements DataCSVAdapter {

	/**
	 * The rows of the data under its column names.
	 */
	private class PreviewTableModel extends AbstractTableModel {

		@Override
		public int getRowCount() {
			return getBean().getRows().size();
		}

		@Override
		public int getColumnCount() {
			// The column count comes from the bean's data size, not from each row, so a row may be
			// shorter and getValueAt fills the gap.
			return getBean().getDataSize();
		}

		@Override
		public String getColumnName(int column) {
			return getBean().getColumnNames().get(column);
		}

		@Override
		public Object getValueAt(int rowIndex, int columnIndex) {
			var row = getBean().getRows().get(rowIndex);
			// For example, with 3 columns and a row of 2 values, column 2 gets null and shows as
			// an empty cell instead of throwing.
			return columnIndex < row.size() ? row.get(columnIndex) : null;
		}
	}

	private final boolean buffered;
	private final SelectionInList<Character> separatorSelectionInList;
	private final PreviewTableModel previewTableModel = new PreviewTableModel();
	/**
	 * A structure change rather than a data change, since new rows may bring a different column
	 * count and new names.
	 */
	private final PropertyChangeListener dataChangeHandler = evt -> previewTableModel.fireTableStructureChanged();

	public DataCSVPresentationModel(DataCSV dataCSV, boolean buffered) {
		super(dataCSV);
		this.buffered = buffered;
		// Wrapping the option model in the fixed SEPARATORS list lets the combo offer those
		// choices while writing the chosen one to the bean property, or to its buffer.
		separatorSelectionInList = new SelectionInList<Character>(DataCSVModel.SEPARATORS,
				getOptionModel(DataCSV.PROPERTY_SEPARATOR));
		addBeanPropertyChangeListener(DataCSV.PROPERTY_ROWS, dataChangeHandler);
	}

	/**
	 * Reads buffered, so the constructor sets that field before building the separator list.
	 */
	private ValueModel getOptionModel(String propertyName) {
		return buffered ? getBufferedModel(propertyName) : getModel(propertyName);
	}

	@Override
	public ValueModel getFileNameModel() {
		// A new holder on each call, holding the file's name or null. It does not follow later
		// changes of the file.
		return new ValueHolder(getBean().getFile() != null ? getBean().getFile().getName() : null);
	}

	@Override
	public SelectionInList<Character> getSeparatorSelectionInList() {
		return separatorSelectionInList;
	}

	@Override
	public ValueModel getHeaderModel() {
		return getOptionModel(DataCSV.PROPERTY_HEADER);
	}

	@Override
	public TableModel getPreviewTableModel() {
		return previewTableModel;
	}

	@Override
	public void release() {
		removeBeanPropertyChangeListener(DataCSV.PROPERTY_ROWS, dataChangeHandler);
		separatorSelectionInList.release();
		super.release();
	}
}
