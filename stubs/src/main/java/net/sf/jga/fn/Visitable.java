// Stand-in for jga's net.sf.jga.fn.Visitable: an object that accepts a visitor.
package net.sf.jga.fn;

public interface Visitable {
	void accept(Visitor visitor);
}
