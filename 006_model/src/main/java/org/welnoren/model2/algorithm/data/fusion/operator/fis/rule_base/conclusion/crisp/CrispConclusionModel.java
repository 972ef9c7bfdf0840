/*
 * Adds only visiting to the named base: a ConclusionVisitor receives the crisp overload, and any
 * other visitor gets its generic visit, which throws for a GranularAdapter.
 */
package org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.crisp;

import net.sf.jga.fn.Visitor;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.AbstractConclusion;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.ConclusionVisitor;

public class CrispConclusionModel extends AbstractConclusion implements CrispConclusion {

	@Override
	public void accept(Visitor visitor) {
		if (visitor instanceof ConclusionVisitor) {
			((ConclusionVisitor) visitor).visit(this);
		} else {
			visitor.visit(this);
		}
	}
}
