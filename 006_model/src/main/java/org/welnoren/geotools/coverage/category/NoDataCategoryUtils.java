package org.welnoren.geotools.coverage.category;

import java.awt.Color;

import org.geotools.coverage.Category;
import org.geotools.util.NumberRange;

public class NoDataCategoryUtils {

	public static final String NO_DATA = "No data";

	private NoDataCategoryUtils() {
	}

	/** A transparent category of the single no-data value (NaN for floating point rasters). */
	public static Category getNoDataCategory(double value) {
		return new Category(NO_DATA, new Color(0, 0, 0, 0), NumberRange.create(value, value));
	}
}
