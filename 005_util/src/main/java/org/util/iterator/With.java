/*
 * Pairs each value of an iterable with its position.
 */
package org.util.iterator;

import java.util.Iterator;

public final class With {

	private With() {
	}

	/**
	 * The values with their positions, from 0.
	 */
	public static <T> Iterable<Indexed<T>> index(final Iterable<T> iterable) {
		// Each iterator() call builds a new wrapper with its own counter starting at 0, so the
		// result can be walked more than once.
		return () -> new Iterator<Indexed<T>>() {

			private final Iterator<T> iterator = iterable.iterator();
			private int index;

			@Override
			public boolean hasNext() {
				return iterator.hasNext();
			}

			@Override
			public Indexed<T> next() {
				return new Indexed<T>(iterator.next(), index++);
			}
		};
	}
}
