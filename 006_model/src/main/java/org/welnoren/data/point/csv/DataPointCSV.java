package org.welnoren.data.point.csv;

import java.util.ArrayList;
import java.util.List;

import org.locationtech.jts.geom.Coordinate;
import org.util.data.csv.DataCSV;
import org.welnoren.model2.coordinate_system.CoordinateSystem;

/**
 * Points read from a CSV file: the columns of their X and Y (bound properties "XName" and
 * "YName") and the coordinate system they are in ("coordinateSystem").
 */
public interface DataPointCSV extends DataCSV {

	String getXName();

	void setXName(String xName);

	String getYName();

	void setYName(String yName);

	CoordinateSystem getCoordinateSystem();

	void setCoordinateSystem(CoordinateSystem coordinateSystem);

	/** The points of the rows; a field that is not a number throws NumberFormatException. */
	default List<Coordinate> getCoordinates() {
		int x = getColumnNames().indexOf(getXName());
		int y = getColumnNames().indexOf(getYName());
		List<Coordinate> coordinates = new ArrayList<Coordinate>();
		for (List<String> row : getRows()) {
			coordinates.add(new Coordinate(parse(row, x), parse(row, y)));
		}
		return coordinates;
	}

	/** The number in a field; a decimal comma is read as a point unless commas separate fields. */
	default double parse(List<String> row, int column) {
		String field = column < row.size() ? row.get(column) : "";
		return Double.parseDouble(Character.valueOf(',').equals(getSeparator()) ? field : field.replace(',', '.'));
	}
}
