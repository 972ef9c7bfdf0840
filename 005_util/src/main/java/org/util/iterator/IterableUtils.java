/*
 * Counts, in one pass, the values of an iterable that a Guava predicate accepts; an empty iterable
 * gives 0.
 */
package org.util.iterator;

import com.google.common.base.Predicate;

public final class IterableUtils {

	private IterableUtils() {
	}

	/** How many values the predicate accepts. */
	public static <T> int frequency(Iterable<T> iterable, Predicate<? super T> predicate) {
		int frequency = 0;
		for (T value : iterable) {
			if (predicate.apply(value)) {
				frequency++;
			}
		}
		return frequency;
	}
}
