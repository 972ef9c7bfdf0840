/*
 * Rule visitor giving the column count for the visited rule kind: two for bound and explicit rules
 * (color and value), three for range rules (color, minimum, maximum).
 */
package org.welnoren.swing.model2.style.brewer.rule.table;

import net.sf.jga.fn.Visitable;

import org.welnoren.model2.style.brewer.rule.RuleVisitor;
import org.welnoren.model2.style.brewer.rule.bound.BoundRule;
import org.welnoren.model2.style.brewer.rule.explicit.ExplicitRule;
import org.welnoren.model2.style.brewer.rule.range.RangeRule;

public class ColumnCountGetter implements RuleVisitor {
	/**
	 * Stays zero when no rule is visited, which RuleTableModel relies on for an empty table.
	 */
	private int columnCount = 0;

	@Override
	public void visit(BoundRule boundRule) {
		columnCount = 2;
	}

	@Override
	public void visit(ExplicitRule explicitRule) {
		columnCount = 2;
	}

	@Override
	public void visit(RangeRule rangeRule) {
		columnCount = 3;
	}

	@Override
	public void visit(Visitable visitable) {
		throw new UnsupportedOperationException();
	}

	public int getColumnCount() {
		return columnCount;
	}

}
