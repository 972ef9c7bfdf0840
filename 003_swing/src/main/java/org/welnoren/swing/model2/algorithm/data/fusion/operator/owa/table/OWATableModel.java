/*
 * Shows the weights of one OWA as a single-row table whose columns are the weight positions. Only
 * the OWA at index 0 of the list model is used; every read and write goes to it. A listener on its
 * weights property refires all table data when that property changes, and setListModel moves the
 * listener whenever the list model is replaced.
 */
package org.welnoren.swing.model2.algorithm.data.fusion.operator.owa.table;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ListModel;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.data.fusion.operator.owa.OWA;

public class OWATableModel extends AbstractTableAdapter<OWA> {

    private final PropertyChangeListener owaChangeHandler = new OWAChangeHandler();

    private final class OWAChangeHandler implements PropertyChangeListener {

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
	    fireTableDataChanged();
	}

    }

    @Override
    public Class<?> getColumnClass(int c) {
	return Double.class;
    }

    @Override
    public int getColumnCount() {
	// A null list model gives zero columns; otherwise the model must hold at least one OWA,
	// because getRow(0) is read without a check.
	if (getListModel() != null) {
	    OWA owa = getRow(0);
	    return owa.size();
	} else {
	    return 0;
	}
    }

    @Override
    public String getColumnName(int columnIndex) {
	OWA owa = getRow(0);
	// The first column is labelled minimum, the last maximum, and the rest get a filler; for size
	// 4, columns 0 and 3 are named and 1 and 2 show dots. With size 1 the single column is
	// labelled minimum, since that test comes first.
	if (columnIndex == 0) {
	    return WelnorenLocale.getWelnorenString(
		    "Minimum.text");
	} else if (columnIndex == owa.size() - 1) {
	    return WelnorenLocale.getWelnorenString(
		    "Maximum.text");
	} else {
	    return "····";
	}
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
	OWA owa = getRow(0);
	return owa.getWeight(columnIndex);
    }

    @Override
    public boolean isCellEditable(int row, int col) {
	return true;
    }

    public void release() {
	OWA owa = getRow(0);
	owa.removePropertyChangeListener("weights",
		owaChangeHandler);
    }

    @Override
    public void setListModel(ListModel newListModel) {
	// The column count depends on the OWA size, so the structure is refired. The listener is
	// attached to the OWA at row 0 of the new model, after detaching it from the previous one.
	if (getListModel() != null) {
	    release();
	}
	super.setListModel(newListModel);
	if (newListModel != null) {
	    OWA owa = getRow(0);
	    owa.addPropertyChangeListener("weights",
		    owaChangeHandler);
	}
	fireTableStructureChanged();
    }

    @Override
    public void setValueAt(Object value, int row, int col) {
	// Null edits are dropped; the row index only matters for the update event, since all columns
	// belong to the OWA at row 0, and the value is cast to Double to match getColumnClass.
	if (value != null) {
	    OWA owa = getRow(0);
	    owa.setWeight(col, (Double) value);
	    fireTableCellUpdated(row, col);
	}
    }

}
