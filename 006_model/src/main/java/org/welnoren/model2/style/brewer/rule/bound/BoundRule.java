package org.welnoren.model2.style.brewer.rule.bound;

import java.awt.Color;

import org.welnoren.model2.style.brewer.rule.Rule;
import org.welnoren.model2.style.brewer.rule.RuleVisitor;

/**
 * A class of raster values: those up to its bound (bound property "value"), above the bound of the
 * previous rule. The rules of a style are in increasing order of bounds.
 */
@SuppressWarnings("serial")
public class BoundRule extends Rule {

	public static final String PROPERTY_VALUE = "value";

	private Comparable<?> value;

	public BoundRule(Comparable<?> value, Color color) {
		super(color);
		this.value = value;
	}

	@Override
	protected void visitRule(RuleVisitor ruleVisitor) {
		ruleVisitor.visit(this);
	}

	/** The bound, as shown. */
	public Comparable<?> getBound() {
		return getValue();
	}

	public Comparable<?> getValue() {
		return value;
	}

	public void setValue(Comparable<?> value) {
		Comparable<?> oldValue = this.value;
		this.value = value;
		firePropertyChange(PROPERTY_VALUE, oldValue, value);
	}

	@Override
	public String toString() {
		return "<= " + value;
	}
}
