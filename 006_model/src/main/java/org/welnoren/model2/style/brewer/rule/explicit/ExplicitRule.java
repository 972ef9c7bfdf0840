/*
 * A rule whose class is a listed set of values. The constructor copies the given list, so later
 * changes to the caller's list do not reach the rule, while getValues hands out the held list
 * itself.
 */
package org.welnoren.model2.style.brewer.rule.explicit;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import org.welnoren.model2.style.brewer.rule.Rule;
import org.welnoren.model2.style.brewer.rule.RuleVisitor;

/**
 * A class of the values it lists.
 */
@SuppressWarnings("serial")
public class ExplicitRule extends Rule {

	private final List<Object> values;

	public ExplicitRule(List<?> values, Color color) {
		super(color);
		this.values = new ArrayList<Object>(values);
	}

	@Override
	protected void visitRule(RuleVisitor ruleVisitor) {
		ruleVisitor.visit(this);
	}

	public List<Object> getValues() {
		return values;
	}

	@Override
	public String toString() {
		return values.toString();
	}
}
