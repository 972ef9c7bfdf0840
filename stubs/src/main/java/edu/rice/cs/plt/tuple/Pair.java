// Stand-in for PLT's edu.rice.cs.plt.tuple.Pair: an immutable pair of values.
package edu.rice.cs.plt.tuple;

import java.util.Objects;

public class Pair<T1, T2> {

	private final T1 first;
	private final T2 second;

	public Pair(T1 first, T2 second) {
		this.first = first;
		this.second = second;
	}

	public static <T1, T2> Pair<T1, T2> make(T1 first, T2 second) {
		return new Pair<T1, T2>(first, second);
	}

	public T1 first() {
		return first;
	}

	public T2 second() {
		return second;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Pair && Objects.equals(first, ((Pair<?, ?>) o).first)
				&& Objects.equals(second, ((Pair<?, ?>) o).second);
	}

	@Override
	public int hashCode() {
		return Objects.hash(first, second);
	}

	@Override
	public String toString() {
		return "(" + first + ", " + second + ")";
	}
}
