/*
 * Rule visitor that builds localized column headers for the visited rule kind: Color with Bound,
 * Color with Values, or Color with Minimum and Maximum, in the same order as the other column
 * getters.
 */
package org.welnoren.swing.model2.style.brewer.rule.table;

import com.google.common.collect.ImmutableList;

import java.util.List;

import net.sf.jga.fn.Visitable;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.style.brewer.rule.RuleVisitor;
import org.welnoren.model2.style.brewer.rule.bound.BoundRule;
import org.welnoren.model2.style.brewer.rule.explicit.ExplicitRule;
import org.welnoren.model2.style.brewer.rule.range.RangeRule;

public class ColumnNameGetter implements RuleVisitor {
	private List<String> columnNames = ImmutableList.of();

	/**
	 * Returns an empty string while no rule has been visited instead of throwing; once names
	 * exist, an index past the list still throws IndexOutOfBoundsException.
	 */
	public String getColumnName(int columnIndex) {
		return columnNames.isEmpty() ? "" : columnNames.get(columnIndex);
	}

	@Override
	public void visit(BoundRule boundRule) {
		columnNames = ImmutableList.of(
				WelnorenLocale.getWelnorenString("Color.text"),
				WelnorenLocale.getWelnorenString("Bound.text"));
	}

	@Override
	public void visit(ExplicitRule explicitRule) {
		columnNames = ImmutableList.of(
				WelnorenLocale.getWelnorenString("Color.text"),
				WelnorenLocale.getWelnorenString("Values.text"));
	}

	@Override
	public void visit(RangeRule rangeRule) {
		columnNames = ImmutableList.of(
				WelnorenLocale.getWelnorenString("Color.text"),
				WelnorenLocale.getWelnorenString("Minimum.text"),
				WelnorenLocale.getWelnorenString("Maximum.text"));
	}

	@Override
	public void visit(Visitable visitable) {
		throw new UnsupportedOperationException();
	}

}
