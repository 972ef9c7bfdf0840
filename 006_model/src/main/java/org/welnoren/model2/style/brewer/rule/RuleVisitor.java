/*
 * A visitor with one overload per rule kind. Each rule's visitRule calls the overload for its own
 * kind.
 */
package org.welnoren.model2.style.brewer.rule;

import net.sf.jga.fn.Visitor;

import org.welnoren.model2.style.brewer.rule.bound.BoundRule;
import org.welnoren.model2.style.brewer.rule.explicit.ExplicitRule;
import org.welnoren.model2.style.brewer.rule.range.RangeRule;

public interface RuleVisitor extends Visitor {

	void visit(BoundRule boundRule);

	void visit(ExplicitRule explicitRule);

	void visit(RangeRule rangeRule);
}
