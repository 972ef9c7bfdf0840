/*
 * Declares one visit per kind of bin. AbstractBin.accept casts a visitor of this type, and each
 * concrete bin calls the visit for its own interface, so callers can tell bin kinds apart without
 * instanceof.
 */
package org.welnoren.model2.algorithm.histogram.bin;

import net.sf.jga.fn.Visitor;

import org.welnoren.model2.algorithm.histogram.bin.custom.Custom;
import org.welnoren.model2.algorithm.histogram.bin.equal.count.EqualCount;
import org.welnoren.model2.algorithm.histogram.bin.equal.width.EqualWidth;
import org.welnoren.model2.algorithm.histogram.bin.sturges.Sturges;

public interface BinVisitor extends Visitor {

	void visit(Custom custom);

	void visit(EqualCount equalCount);

	void visit(EqualWidth equalWidth);

	void visit(Sturges sturges);
}
