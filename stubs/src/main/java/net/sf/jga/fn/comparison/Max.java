// Stand-in for jga's net.sf.jga.fn.comparison.Max: the greater of two values.
package net.sf.jga.fn.comparison;

import net.sf.jga.fn.BinaryFunctor;

public final class Max {

	private Max() {
	}

	/** Returns the first argument when both are equal. */
	public static class Comparable<T extends java.lang.Comparable<? super T>> implements BinaryFunctor<T, T, T> {
		@Override
		public T fn(T a, T b) {
			return b.compareTo(a) > 0 ? b : a;
		}
	}
}
