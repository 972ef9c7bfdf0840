/*
 * Rule visitor that records table column classes for the kind of rule it last visited: a color
 * column followed by the runtime classes of the rule's own values, with Object for an explicit
 * rule's values. RuleTableModel makes one per call and visits the first row.
 */
package org.welnoren.swing.model2.style.brewer.rule.table;

import com.google.common.collect.ImmutableList;

import java.awt.Color;
import java.util.List;

import net.sf.jga.fn.Visitable;

import org.welnoren.model2.style.brewer.rule.RuleVisitor;
import org.welnoren.model2.style.brewer.rule.bound.BoundRule;
import org.welnoren.model2.style.brewer.rule.explicit.ExplicitRule;
import org.welnoren.model2.style.brewer.rule.range.RangeRule;

public class ColumnClassGetter implements RuleVisitor {
	/**
	 * Empty until a rule is visited, so getColumnClass throws IndexOutOfBoundsException for any
	 * index before then.
	 */
	private List<Class<?>> columnClasses = ImmutableList.of();

	public Class<?> getColumnClass(int columnIndex) {
		return columnClasses.get(columnIndex);
	}

	@Override
	public void visit(BoundRule boundRule) {
		columnClasses = ImmutableList.of(Color.class,
				(Class<?>) (boundRule.getValue().getClass()));
	}

	@Override
	public void visit(ExplicitRule explicitRule) {
		columnClasses = ImmutableList.of(Color.class, Object.class);
	}

	@Override
	public void visit(RangeRule rangeRule) {
		try {
			columnClasses = ImmutableList.of(Color.class, (Class<?>) // Minimum
					(rangeRule.getMinimum().getClass()), (Class<?>) // Maximum
					(rangeRule.getMaximum().getClass()));
		} finally {
			;
		}
	}

	@Override
	public void visit(Visitable visitable) {
		throw new UnsupportedOperationException();
	}
}
