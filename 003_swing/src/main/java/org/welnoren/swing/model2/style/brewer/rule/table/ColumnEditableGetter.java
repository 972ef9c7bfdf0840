/*
 * Rule visitor that lists, per column, whether a cell of the visited rule may be edited: the color
 * column always, a value column only when its value is a Number, and never an explicit rule's
 * values column.
 */
package org.welnoren.swing.model2.style.brewer.rule.table;

import com.google.common.collect.ImmutableList;

import java.util.List;

import net.sf.jga.fn.Visitable;

import org.welnoren.model2.style.brewer.rule.RuleVisitor;
import org.welnoren.model2.style.brewer.rule.bound.BoundRule;
import org.welnoren.model2.style.brewer.rule.explicit.ExplicitRule;
import org.welnoren.model2.style.brewer.rule.range.RangeRule;

public class ColumnEditableGetter implements RuleVisitor {
	private List<Boolean> editables = ImmutableList.of();

	public boolean isColumnEditable(int columnIndex) {
		return editables.get(columnIndex);

	}

	/**
	 * For example an Integer bound gives true while a String bound gives false; a null value also
	 * gives false because instanceof fails on null.
	 */
	private Boolean isEditable(Comparable<?> comparable) {
		try {
			return (comparable instanceof Number);
		} finally {
			;
		}
	}

	@Override
	public void visit(BoundRule boundRule) {
		editables = ImmutableList.of(true, isEditable(boundRule.getValue()));
	}

	@Override
	public void visit(ExplicitRule explicitRule) {
		editables = ImmutableList.of(true, false);
	}

	@Override
	public void visit(RangeRule rangeRule) {
		editables = ImmutableList.of(true, isEditable(rangeRule.getMinimum()),
				isEditable(rangeRule.getMaximum()));
	}

	@Override
	public void visit(Visitable visitable) {
		throw new UnsupportedOperationException();
	}
}
