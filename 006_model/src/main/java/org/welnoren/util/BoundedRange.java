package org.welnoren.util;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * A range kept inside its bounds: min is clamped to the bounds and max to [min, bounds max], also
 * when the bounds change.
 */
@SuppressWarnings("serial")
public class BoundedRange<T extends Comparable<? super T>> extends Range<T> {

	private final Range<T> bounds;

	/** The whole of the bounds. */
	public BoundedRange(Range<T> bounds) {
		this(bounds.getMin(), bounds.getMax(), bounds);
	}

	/** The single value [value, value]. */
	public BoundedRange(T value, Range<T> bounds) {
		this(value, value, bounds);
	}

	public BoundedRange(T min, T max, Range<T> bounds) {
		super(min, max);
		this.bounds = bounds;
		bounds.addPropertyChangeListener(new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				adjust(getMin(), getMax());
			}
		});
		adjust(min, max);
	}

	@Override
	public void adjust(T min, T max) {
		T boundedMin = clamp(min, bounds.getMin(), bounds.getMax());
		super.adjust(boundedMin, clamp(max, boundedMin, bounds.getMax()));
	}

	private static <U extends Comparable<? super U>> U clamp(U value, U lower, U upper) {
		return value.compareTo(lower) < 0 ? lower : value.compareTo(upper) > 0 ? upper : value;
	}

	public Range<T> getBounds() {
		return bounds;
	}

	@Override
	public String paramString() {
		return super.paramString() + ", bounds=[" + bounds.paramString() + "]";
	}
}
