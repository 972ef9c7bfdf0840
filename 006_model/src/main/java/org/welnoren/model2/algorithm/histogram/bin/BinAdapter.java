/*
 * Lets a caller react to one kind of bin only. AbstractBin.accept routes any BinVisitor to the
 * typed visit of the concrete bin, so a subclass overrides just that visit.
 */
package org.welnoren.model2.algorithm.histogram.bin;

import net.sf.jga.fn.Visitable;

import org.welnoren.model2.algorithm.histogram.bin.custom.Custom;
import org.welnoren.model2.algorithm.histogram.bin.equal.count.EqualCount;
import org.welnoren.model2.algorithm.histogram.bin.equal.width.EqualWidth;
import org.welnoren.model2.algorithm.histogram.bin.sturges.Sturges;

/**
 * A bin visitor doing nothing; subclasses override the visits they need.
 */
public class BinAdapter implements BinVisitor {

	/**
	 * Required by Visitor. AbstractBin never routes a BinVisitor here, since it calls the typed
	 * accept instead.
	 */
	@Override
	public void visit(Visitable visitable) {
	}

	@Override
	public void visit(Custom custom) {
	}

	@Override
	public void visit(EqualCount equalCount) {
	}

	@Override
	public void visit(EqualWidth equalWidth) {
	}

	@Override
	public void visit(Sturges sturges) {
	}
}
