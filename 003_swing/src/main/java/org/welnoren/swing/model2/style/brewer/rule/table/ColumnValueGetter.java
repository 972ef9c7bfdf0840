/*
 * Rule visitor collecting the cell values of one rule row in column order: the color, then the
 * bound, the explicit values, or the minimum and maximum bounds.
 */
package org.welnoren.swing.model2.style.brewer.rule.table;

import com.google.common.collect.ImmutableList;

import java.util.List;

import net.sf.jga.fn.Visitable;

import org.welnoren.model2.style.brewer.rule.RuleVisitor;
import org.welnoren.model2.style.brewer.rule.bound.BoundRule;
import org.welnoren.model2.style.brewer.rule.explicit.ExplicitRule;
import org.welnoren.model2.style.brewer.rule.range.RangeRule;

public class ColumnValueGetter implements RuleVisitor {
	/**
	 * Empty until a rule is visited, so getValueAt throws before then.
	 */
	private List<Object> values = ImmutableList.of();

	public Object getValueAt(int columnIndex) {
		return values.get(columnIndex);
	}

	@Override
	public void visit(BoundRule boundRule) {
		// ImmutableList.of rejects null elements, so a rule with a null color or bound makes this
		// visit throw NullPointerException.
		values = ImmutableList.of(boundRule.getColor(), boundRule.getBound());
	}

	@Override
	public void visit(ExplicitRule explicitRule) {
		values = ImmutableList.of(explicitRule.getColor(),
				explicitRule.getValues());
	}

	@Override
	public void visit(RangeRule rangeRule) {
		values = ImmutableList.of(rangeRule.getColor(),
				rangeRule.getMinimumBound(), rangeRule.getMaximumBound());
	}

	@Override
	public void visit(Visitable visitable) {
		throw new UnsupportedOperationException();
	}
}
