// Stand-in for jga's net.sf.jga.fn.comparison.ComparisonFunctors: predicates comparing to a fixed value.
package net.sf.jga.fn.comparison;

import net.sf.jga.fn.UnaryFunctor;

public final class ComparisonFunctors {

	private ComparisonFunctors() {
	}

	public static <T extends Comparable<? super T>> UnaryFunctor<T, Boolean> greaterEqual(T value) {
		return x -> x.compareTo(value) >= 0;
	}

	public static <T extends Comparable<? super T>> UnaryFunctor<T, Boolean> greater(T value) {
		return x -> x.compareTo(value) > 0;
	}

	public static <T extends Comparable<? super T>> UnaryFunctor<T, Boolean> lessEqual(T value) {
		return x -> x.compareTo(value) <= 0;
	}

	public static <T extends Comparable<? super T>> UnaryFunctor<T, Boolean> less(T value) {
		return x -> x.compareTo(value) < 0;
	}
}
