// Stand-in for GeoTools' org.geotools.coverage.Category: a named range of sample values. A range of
// one single value (or NaN) is a qualitative category, e.g. "no data".
package org.geotools.coverage;

import java.awt.Color;

import org.geotools.util.NumberRange;

public class Category {

	private final String name;
	private final Color color;
	private final NumberRange<? extends Number> range;

	public Category(CharSequence name, Color color, NumberRange<? extends Number> range) {
		this.name = name.toString();
		this.color = color;
		this.range = range;
	}

	public Category(CharSequence name, Color color, double value) {
		this(name, color, NumberRange.create(value, value));
	}

	public String getName() {
		return name;
	}

	public Color getColor() {
		return color;
	}

	public NumberRange<? extends Number> getRange() {
		return range;
	}

	public boolean isQuantitative() {
		return range.getMinimum() < range.getMaximum();
	}

	@Override
	public String toString() {
		return name + range;
	}
}
