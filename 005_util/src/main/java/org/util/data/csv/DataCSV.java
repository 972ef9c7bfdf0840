package org.util.data.csv;

import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.List;

/**
 * The data of a CSV file as read with the chosen options: the field separator and whether the
 * first line holds the column names. Changing an option reads the data again.
 */
public interface DataCSV {

	String PROPERTY_SEPARATOR = "separator";
	String PROPERTY_HEADER = "header";
	String PROPERTY_COLUMN_NAMES = "columnNames";
	String PROPERTY_ROWS = "rows";
	String PROPERTY_DATA_SIZE = "dataSize";

	File getFile();

	Character getSeparator();

	void setSeparator(Character separator);

	boolean isHeader();

	void setHeader(boolean header);

	List<String> getColumnNames();

	/**
	 * The data lines, each as its fields (trimmed, quotes removed).
	 */
	List<List<String>> getRows();

	/**
	 * The number of columns.
	 */
	int getDataSize();

	void addPropertyChangeListener(PropertyChangeListener listener);

	void removePropertyChangeListener(PropertyChangeListener listener);
}
