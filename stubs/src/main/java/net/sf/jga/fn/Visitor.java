// Stand-in for jga's net.sf.jga.fn.Visitor: the fallback visit for any visitable.
package net.sf.jga.fn;

public interface Visitor {
	void visit(Visitable visitable);
}
