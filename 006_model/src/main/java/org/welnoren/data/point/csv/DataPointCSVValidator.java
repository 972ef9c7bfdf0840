/*
 * Collects every failed rule of a points CSV into one validation result instead of stopping at the
 * first. It checks the column count against the range given at construction, then that rows exist.
 * Next it checks the X and Y columns in turn with the same parse the points are read with, so
 * validation and reading agree on decimal commas. Last it checks the coordinate system.
 */
package org.welnoren.data.point.csv;

import java.util.List;

import com.google.common.collect.Range;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import org.welnoren.i18n.WelnorenLocale;

/**
 * The rules of a CSV file of points: a number of columns in the accepted range, data, X and Y
 * columns of the file holding numbers on every row, and a coordinate system.
 */
public class DataPointCSVValidator implements Validator<DataPointCSV> {

	private final Range<Integer> dataSizeRange;

	public DataPointCSVValidator(Range<Integer> dataSizeRange) {
		this.dataSizeRange = dataSizeRange;
	}

	@Override
	public ValidationResult validate(DataPointCSV dataPointCSV) {
		ValidationResult result = new ValidationResult();
		if (!dataSizeRange.contains(dataPointCSV.getDataSize())) {
			// An unbounded side is shown as 0 or Integer.MAX_VALUE, because the pattern needs two
			// numbers.
			result.addError(String.format(WelnorenLocale.getWelnorenString("CsvColumnsBetween.pattern"),
					dataSizeRange.hasLowerBound() ? dataSizeRange.lowerEndpoint() : 0,
					dataSizeRange.hasUpperBound() ? dataSizeRange.upperEndpoint() : Integer.MAX_VALUE));
		}
		if (dataPointCSV.getRows().isEmpty()) {
			result.addError(WelnorenLocale.getWelnorenString("CsvNoData.text"));
		}
		checkColumn(result, dataPointCSV, dataPointCSV.getXName());
		checkColumn(result, dataPointCSV, dataPointCSV.getYName());
		if (dataPointCSV.getCoordinateSystem() == null) {
			result.addError(WelnorenLocale.getWelnorenString("SelectCoordinateSystem.text"));
		}
		return result;
	}

	private static void checkColumn(ValidationResult result, DataPointCSV dataPointCSV, String name) {
		// A null or unknown column name gives -1 and is reported as a missing column, with no row
		// checks.
		int column = dataPointCSV.getColumnNames().indexOf(name);
		if (column < 0) {
			result.addError(String.format(WelnorenLocale.getWelnorenString("CsvNoColumn.pattern"), name));
			return;
		}
		List<List<String>> rows = dataPointCSV.getRows();
		// Only the first bad row of a column is reported, because the loop returns after it.
		for (int i = 0; i < rows.size(); i++) {
			try {
				dataPointCSV.parse(rows.get(i), column);
			} catch (NumberFormatException e) {
				List<String> row = rows.get(i);
				result.addError(String.format(WelnorenLocale.getWelnorenString("CsvNotNumber.pattern"),
						i + (dataPointCSV.isHeader() ? 2 : 1), column < row.size() ? row.get(column) : ""));
				return;
			}
		}
	}
}
