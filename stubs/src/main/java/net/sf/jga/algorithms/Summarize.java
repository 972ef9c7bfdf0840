// Stand-in for jga's net.sf.jga.algorithms.Summarize: minimum and maximum of a collection.
package net.sf.jga.algorithms;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class Summarize {

	private Summarize() {
	}

	public static <T extends Comparable<? super T>> T min(Iterable<? extends T> values) {
		return extreme(values, -1);
	}

	public static <T extends Comparable<? super T>> T max(Iterable<? extends T> values) {
		return extreme(values, 1);
	}

	private static <T extends Comparable<? super T>> T extreme(Iterable<? extends T> values, int sign) {
		Iterator<? extends T> it = values.iterator();
		if (!it.hasNext()) {
			throw new NoSuchElementException();
		}
		T result = it.next();
		while (it.hasNext()) {
			T value = it.next();
			if (value.compareTo(result) * sign > 0) {
				result = value;
			}
		}
		return result;
	}
}
