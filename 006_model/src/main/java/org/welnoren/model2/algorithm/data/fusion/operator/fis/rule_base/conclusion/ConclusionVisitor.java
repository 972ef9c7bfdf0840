/*
 * Double-dispatch target for conclusions: a conclusion model's accept calls the overload for its
 * own kind when it is handed a visitor of this type.
 */
package org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion;

import net.sf.jga.fn.Visitor;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.crisp.CrispConclusion;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.fuzzy.FuzzyConclusion;

public interface ConclusionVisitor extends Visitor {

	void visit(CrispConclusion crispConclusion);

	void visit(FuzzyConclusion fuzzyConclusion);
}
