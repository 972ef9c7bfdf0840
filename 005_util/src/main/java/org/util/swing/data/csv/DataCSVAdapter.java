package org.util.swing.data.csv;

import javax.swing.table.TableModel;

import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueModel;

/**
 * The options of a CSV file (separator, header line) and a preview of the data they give.
 */
public interface DataCSVAdapter {

	ValueModel getFileNameModel();

	SelectionInList<Character> getSeparatorSelectionInList();

	ValueModel getHeaderModel();

	TableModel getPreviewTableModel();

	void release();
}
