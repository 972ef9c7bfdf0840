/*
 * A conclusion with an observable granularity that fires "granularity" when it changes. accept
 * tries ConclusionVisitor first, then GranularVisitor, then the generic visit, so a visitor that
 * implements both interfaces gets the conclusion overload.
 */
package org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.fuzzy;

import net.sf.jga.fn.Visitor;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.AbstractConclusion;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.ConclusionVisitor;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.granular.GranularVisitor;

public class FuzzyConclusionModel extends AbstractConclusion implements FuzzyConclusion {

	/**
	 * A new fuzzy conclusion starts with two fuzzy sets.
	 */
	private int granularity = 2;

	@Override
	public int getGranularity() {
		return granularity;
	}

	@Override
	public void setGranularity(int granularity) {
		int old = this.granularity;
		this.granularity = granularity;
		firePropertyChange("granularity", old, granularity);
	}

	@Override
	public void accept(Visitor visitor) {
		if (visitor instanceof ConclusionVisitor) {
			((ConclusionVisitor) visitor).visit(this);
		} else if (visitor instanceof GranularVisitor) {
			((GranularVisitor) visitor).visit(this);
		} else {
			visitor.visit(this);
		}
	}
}
