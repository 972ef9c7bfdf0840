package org.util.iterator;

/**
 * A value with its position in an iteration.
 */
public final class Indexed<T> {

	public final T value;
	public final int index;

	public Indexed(T value, int index) {
		this.value = value;
		this.index = index;
	}
}
