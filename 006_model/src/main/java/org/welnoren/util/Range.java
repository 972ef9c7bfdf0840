package org.welnoren.util;

import com.jgoodies.binding.beans.Model;

import net.sf.jga.fn.arithmetic.Arithmetic;

/**
 * A mutable interval [min, max]: bound properties "min" and "max"; "range" sets both from a Guava
 * range.
 */
@SuppressWarnings("serial")
public class Range<T extends Comparable<? super T>> extends Model {

	public static final String PROPERTY_MIN = "min";
	public static final String PROPERTY_MAX = "max";

	private T min;
	private T max;

	public Range(T min, T max) {
		this.min = min;
		this.max = max;
	}

	public static <U extends Comparable<? super U>> Range<U> createRange(U min, U max) {
		return new Range<U>(min, max);
	}

	/** max - min. */
	public static <U extends Number & Comparable<? super U>> U size(Range<U> range,
			Arithmetic<U> arithmetic) {
		return arithmetic.minus(range.getMax(), range.getMin());
	}

	/** Sets both ends, then fires the changes. */
	public void adjust(T min, T max) {
		T oldMin = this.min;
		T oldMax = this.max;
		this.min = min;
		this.max = max;
		firePropertyChange(PROPERTY_MIN, oldMin, min);
		firePropertyChange(PROPERTY_MAX, oldMax, max);
	}

	/** Makes it the single value [value, value]. */
	public void adjust(T value) {
		adjust(value, value);
	}

	@SuppressWarnings("unchecked")
	public Class<T> getGenericsClass() {
		return (Class<T>) min.getClass();
	}

	public T getMin() {
		return min;
	}

	public void setMin(T min) {
		adjust(min, getMax());
	}

	public T getMax() {
		return max;
	}

	public void setMax(T max) {
		adjust(getMin(), max);
	}

	public com.google.common.collect.Range<T> getRange() {
		return com.google.common.collect.Range.closed(getMin(), getMax());
	}

	/** Takes both ends of a bounded range; null leaves this range as it is. */
	public void setRange(com.google.common.collect.Range<T> range) {
		if (range != null) {
			adjust(range.lowerEndpoint(), range.upperEndpoint());
		}
	}

	public String paramString() {
		return getMin() + ", " + getMax();
	}

	@Override
	public String toString() {
		return "[" + paramString() + "]";
	}
}
