// Stand-in for jga's net.sf.jga.fn.arithmetic.Arithmetic: the four operations on one Number type.
package net.sf.jga.fn.arithmetic;

public interface Arithmetic<T extends Number> {
	T zero();

	T one();

	T plus(T x, T y);

	T minus(T x, T y);

	T multiplies(T x, T y);

	T divides(T x, T y);

	T valueOf(Number value);
}
