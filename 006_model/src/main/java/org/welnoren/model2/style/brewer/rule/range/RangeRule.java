package org.welnoren.model2.style.brewer.rule.range;

import com.google.common.collect.BoundType;
import com.google.common.collect.Range;

import java.awt.Color;

import org.welnoren.model2.style.brewer.rule.Rule;
import org.welnoren.model2.style.brewer.rule.RuleVisitor;

/**
 * A class of the values in a range: [minimum, maximum), or closed at both ends for the last class.
 * Bound properties "minimum" and "maximum"; an end that would leave the range empty is refused
 * with Guava's "Invalid range:" message.
 */
@SuppressWarnings({ "serial", "rawtypes", "unchecked" })
public class RangeRule extends Rule {

	public static final String PROPERTY_MINIMUM = "minimum";
	public static final String PROPERTY_MAXIMUM = "maximum";

	private Range range;

	public RangeRule(Range<?> range, Color color) {
		super(color);
		this.range = range;
	}

	@Override
	protected void visitRule(RuleVisitor ruleVisitor) {
		ruleVisitor.visit(this);
	}

	public Range<?> getRange() {
		return range;
	}

	public Comparable<?> getMinimum() {
		return range.lowerEndpoint();
	}

	public Comparable<?> getMaximum() {
		return range.upperEndpoint();
	}

	/** The lower end, as shown. */
	public Comparable<?> getMinimumBound() {
		return getMinimum();
	}

	/** The upper end, as shown. */
	public Comparable<?> getMaximumBound() {
		return getMaximum();
	}

	public boolean isMaximumIncluded() {
		return range.upperBoundType() == BoundType.CLOSED;
	}

	public void setMinimum(Comparable<?> minimum) {
		Comparable<?> oldMinimum = getMinimum();
		range = Range.range((Comparable) minimum, range.lowerBoundType(), range.upperEndpoint(),
				range.upperBoundType());
		firePropertyChange(PROPERTY_MINIMUM, oldMinimum, minimum);
	}

	public void setMaximum(Comparable<?> maximum) {
		Comparable<?> oldMaximum = getMaximum();
		range = Range.range(range.lowerEndpoint(), range.lowerBoundType(), (Comparable) maximum,
				range.upperBoundType());
		firePropertyChange(PROPERTY_MAXIMUM, oldMaximum, maximum);
	}

	@Override
	public String toString() {
		return range.toString();
	}
}
