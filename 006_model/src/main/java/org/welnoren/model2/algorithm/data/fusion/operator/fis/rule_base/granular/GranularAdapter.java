/*
 * Routes premisses and fuzzy conclusions to the single visit(Granular) overload, which does
 * nothing until a subclass overrides it. The generic visit throws UnsupportedOperationException,
 * so a crisp conclusion handed this visitor throws unless the subclass is also a
 * ConclusionVisitor.
 */
package org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.granular;

import net.sf.jga.fn.Visitable;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.fuzzy.FuzzyConclusion;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.premisse.Premisse;

/**
 * Visits premisses and fuzzy conclusions alike as granular elements.
 */
public abstract class GranularAdapter implements GranularVisitor {

	@Override
	public void visit(Premisse premisse) {
		visit((Granular) premisse);
	}

	@Override
	public void visit(FuzzyConclusion fuzzyConclusion) {
		visit((Granular) fuzzyConclusion);
	}

	public void visit(Granular granular) {
	}

	@Override
	public void visit(Visitable visitable) {
		throw new UnsupportedOperationException();
	}
}
