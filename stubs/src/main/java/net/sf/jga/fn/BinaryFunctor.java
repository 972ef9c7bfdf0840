// Stand-in for jga's net.sf.jga.fn.BinaryFunctor: a functor of two arguments.
package net.sf.jga.fn;

public interface BinaryFunctor<A, B, R> {
	R fn(A a, B b);
}
