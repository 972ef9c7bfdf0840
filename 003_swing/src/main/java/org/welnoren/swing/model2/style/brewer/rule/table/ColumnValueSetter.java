/*
 * Rule visitor that writes one edited table cell back into a rule, choosing the property by column
 * index and rule kind. RuleTableModel builds one per edit with the value and the neighbouring
 * rows' rules; for bound rules the neighbours keep bounds in non-decreasing order down the table,
 * and a breach is reported as IllegalArgumentException with a localized message.
 */
package org.welnoren.swing.model2.style.brewer.rule.table;

import com.google.common.base.Optional;

import java.awt.Color;

import net.sf.jga.fn.Visitable;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.style.brewer.rule.Rule;
import org.welnoren.model2.style.brewer.rule.RuleVisitor;
import org.welnoren.model2.style.brewer.rule.bound.BoundRule;
import org.welnoren.model2.style.brewer.rule.explicit.ExplicitRule;
import org.welnoren.model2.style.brewer.rule.range.RangeRule;

public class ColumnValueSetter implements RuleVisitor {
	private final Object value;
	private final int columnIndex;
	/**
	 * Absent for the first row, just as nextRule is absent for the last row, so those edges skip
	 * the matching check.
	 */
	private final Optional<Rule> previousRule;
	private final Optional<Rule> nextRule;

	@Override
	public void visit(BoundRule boundRule) {
		switch (columnIndex) {
		case RuleTableConstants.COLUMN_COLOR:
			boundRule.setColor((Color) value);
			break;
		case RuleTableConstants.COLUMN_BOUND:
			if (previousRule.isPresent()) {
				// Assumes the neighbouring row is also a BoundRule; another rule kind there fails
				// this cast with ClassCastException.
				@SuppressWarnings("unchecked")
				Comparable<Object> previousValue = (Comparable<Object>) ((BoundRule) previousRule
						.get()).getValue();
				// For example with a previous bound of 10, a new value of 5 is rejected while 10
				// or more passes, so equal bounds are allowed.
				if (previousValue.compareTo(value) > 0) {
					throw new IllegalArgumentException(String.format(
							WelnorenLocale
									.getWelnorenString("MustBeGreaterOrEqualThan.pattern"),
							value, previousValue));
				}
			}
			if (nextRule.isPresent()) {
				@SuppressWarnings("unchecked")
				Comparable<Object> nextValue = (Comparable<Object>) ((BoundRule) nextRule
						.get()).getValue();
				// With a next bound of 20, a new value of 25 is rejected.
				if (nextValue.compareTo(value) < 0) {
					throw new IllegalArgumentException(String.format(
							WelnorenLocale
									.getWelnorenString("MustBeLowerOrEqualThan.pattern"),
							value, nextValue));
				}
			}
			boundRule.setValue((Comparable<Object>) value);
			break;
		default:
			throw new UnsupportedOperationException();
		}
	}

	@Override
	public void visit(ExplicitRule explicitRule) {
		switch (columnIndex) {
		case RuleTableConstants.COLUMN_COLOR:
			explicitRule.setColor((Color) value);
			break;
		// Only an explicit rule's color can be set; edits to other columns are ignored rather than
		// thrown, matching ColumnEditableGetter marking that column read-only.
		default:
			break;
		}
	}

	@Override
	public void visit(RangeRule rangeRule) {
		switch (columnIndex) {
		case RuleTableConstants.COLUMN_COLOR:
			rangeRule.setColor((Color) value);
			break;
		case RuleTableConstants.COLUMN_MINIMUM:
			rangeRule.setMinimum((Comparable<Object>) value);
			break;
		case RuleTableConstants.COLUMN_MAXIMUM:
			rangeRule.setMaximum((Comparable<Object>) value);
			break;
		default:
			throw new UnsupportedOperationException();
		}
	}

	@Override
	public void visit(Visitable visitable) {
		throw new UnsupportedOperationException();
	}

	/**
	 * 
	 * @param value
	 *            A value for column
	 * @param columnIndex
	 *            A column index
	 * @param previousRule
	 *            A rule placed previously to this
	 * @param nextRule
	 *            A rule placed next to this
	 */
	public ColumnValueSetter(Object value, int columnIndex,
			Rule previousRule, Rule nextRule) {
		this(value, columnIndex, Optional.fromNullable(previousRule),
				Optional.fromNullable(nextRule));
	}

	public ColumnValueSetter(Object value, int columnIndex,
			Optional<Rule> previousRule, Optional<Rule> nextRule) {
		super();
		this.value = value;
		this.columnIndex = columnIndex;
		this.previousRule = previousRule;
		this.nextRule = nextRule;
	}
}
