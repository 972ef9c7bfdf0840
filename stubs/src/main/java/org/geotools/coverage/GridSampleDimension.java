// Stand-in for GeoTools' org.geotools.coverage.GridSampleDimension: one band of a coverage with its
// description, categories and unit.
package org.geotools.coverage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.measure.Unit;

public class GridSampleDimension {

	private final String description;
	private final List<Category> categories;
	private final Unit<?> units;

	public GridSampleDimension(CharSequence description) {
		this(description, null, null);
	}

	public GridSampleDimension(CharSequence description, Category[] categories, Unit<?> units) {
		this.description = description == null ? null : description.toString();
		this.categories = categories == null ? Collections.emptyList()
				: Collections.unmodifiableList(Arrays.asList(categories.clone()));
		this.units = units;
	}

	public String getDescription() {
		return description;
	}

	public List<Category> getCategories() {
		return categories;
	}

	public Unit<?> getUnits() {
		return units;
	}

	/** The values of the qualitative categories, or null when there is none. */
	public double[] getNoDataValues() {
		List<Double> values = new ArrayList<>();
		for (Category c : categories) {
			if (!c.isQuantitative()) {
				values.add(c.getRange().getMinimum());
			}
		}
		return values.isEmpty() ? null : values.stream().mapToDouble(Double::doubleValue).toArray();
	}

	/** The smallest value of the quantitative categories, NaN when there is none. */
	public double getMinimumValue() {
		return categories.stream().filter(Category::isQuantitative).mapToDouble(c -> c.getRange().getMinimum()).min()
				.orElse(Double.NaN);
	}

	public double getMaximumValue() {
		return categories.stream().filter(Category::isQuantitative).mapToDouble(c -> c.getRange().getMaximum()).max()
				.orElse(Double.NaN);
	}

	@Override
	public String toString() {
		return description;
	}
}
