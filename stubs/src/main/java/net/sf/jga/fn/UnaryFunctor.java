// Stand-in for jga's net.sf.jga.fn.UnaryFunctor: a functor of one argument.
package net.sf.jga.fn;

public interface UnaryFunctor<A, R> {
	R fn(A a);
}
