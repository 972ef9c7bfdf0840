/*
 * Holds the X and Y column names and the coordinate system of a CSV file of points as bound
 * properties. The constructor picks the columns once and again on every change of the column
 * names, so a header or separator change replaces any choice made before. A column named x or y,
 * in any case, wins. Otherwise the first and second columns are used, or null when the file has
 * fewer columns.
 */
package org.welnoren.data.point.csv;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.util.data.csv.DataCSVModel;
import org.welnoren.model2.coordinate_system.CoordinateSystem;

/**
 * A CSV file of points. X and Y are the columns named x and y (case ignored), else the first two
 * columns; they are chosen again when the columns change (another separator or header).
 */
@SuppressWarnings("serial")
public class DataPointCSVModel extends DataCSVModel implements DataPointCSV {

	private String xName;
	private String yName;
	private CoordinateSystem coordinateSystem;

	public DataPointCSVModel(File file) {
		super(file);
		chooseColumns();
		// Registered after the first choice, so the listener reacts only to later changes of the
		// columns.
		addPropertyChangeListener(PROPERTY_COLUMN_NAMES, evt -> chooseColumns());
	}

	private void chooseColumns() {
		List<String> names = getColumnNames();
		setXName(find(names, "x", 0));
		setYName(find(names, "y", 1));
	}

	private static String find(List<String> names, String name, int defaultIndex) {
		for (String columnName : names) {
			// Locale.ROOT keeps the lowercasing independent of the default locale. The first match
			// wins: with columns "id", "X" and "x", X becomes "X".
			if (columnName.toLowerCase(Locale.ROOT).equals(name)) {
				return columnName;
			}
		}
		// With columns "lat" and "lon", the fallback gives "lon" for Y. With columns "a" and "x",
		// X is "x" and Y also falls back to index 1, which is "x". With a single column, Y is
		// null.
		return defaultIndex < names.size() ? names.get(defaultIndex) : null;
	}

	@Override
	public String getXName() {
		return xName;
	}

	@Override
	public void setXName(String xName) {
		String oldXName = this.xName;
		this.xName = xName;
		// The change event is skipped when old and new are equal, so choosing the same column
		// again notifies no one.
		firePropertyChange("XName", oldXName, xName);
	}

	@Override
	public String getYName() {
		return yName;
	}

	@Override
	public void setYName(String yName) {
		String oldYName = this.yName;
		this.yName = yName;
		firePropertyChange("YName", oldYName, yName);
	}

	@Override
	public CoordinateSystem getCoordinateSystem() {
		return coordinateSystem;
	}

	@Override
	public void setCoordinateSystem(CoordinateSystem coordinateSystem) {
		CoordinateSystem oldCoordinateSystem = this.coordinateSystem;
		this.coordinateSystem = coordinateSystem;
		firePropertyChange("coordinateSystem", oldCoordinateSystem, coordinateSystem);
	}
}
