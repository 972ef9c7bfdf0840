// Stand-in for jga's net.sf.jga.fn.Generator: a functor of no argument.
package net.sf.jga.fn;

public interface Generator<R> {
	R fn();
}
