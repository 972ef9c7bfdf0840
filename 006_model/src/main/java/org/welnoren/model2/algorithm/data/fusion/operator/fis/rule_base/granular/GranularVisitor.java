/*
 * Double-dispatch target for the two granular kinds, premisses and fuzzy conclusions, whose accept
 * methods call these overloads.
 */
package org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.granular;

import net.sf.jga.fn.Visitor;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.fuzzy.FuzzyConclusion;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.premisse.Premisse;

public interface GranularVisitor extends Visitor {

	void visit(Premisse premisse);

	void visit(FuzzyConclusion fuzzyConclusion);
}
