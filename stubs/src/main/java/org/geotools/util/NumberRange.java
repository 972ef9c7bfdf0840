// Stand-in for GeoTools' org.geotools.util.NumberRange: a closed range of numbers.
package org.geotools.util;

public class NumberRange<T extends Number & Comparable<? super T>> {

	private final T minimum;
	private final T maximum;

	public NumberRange(T minimum, T maximum) {
		this.minimum = minimum;
		this.maximum = maximum;
	}

	public static NumberRange<Double> create(double minimum, double maximum) {
		return new NumberRange<Double>(minimum, maximum);
	}

	public T getMinValue() {
		return minimum;
	}

	public T getMaxValue() {
		return maximum;
	}

	public double getMinimum() {
		return minimum.doubleValue();
	}

	public double getMaximum() {
		return maximum.doubleValue();
	}

	/** True for a value inside the bounds; a range [NaN, NaN] contains NaN. */
	public boolean contains(Number value) {
		double v = value.doubleValue();
		if (Double.isNaN(v)) {
			return Double.isNaN(getMinimum()) && Double.isNaN(getMaximum());
		}
		return v >= getMinimum() && v <= getMaximum();
	}

	@Override
	public String toString() {
		return "[" + minimum + " .. " + maximum + "]";
	}
}
