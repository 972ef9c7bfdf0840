package org.welnoren.model2.style.brewer.rule;

import com.jgoodies.binding.beans.Model;

import java.awt.Color;

import net.sf.jga.fn.Visitable;
import net.sf.jga.fn.Visitor;

/**
 * A class of a brewer style: the values it holds (said by its kind) and its colour (bound
 * property "color").
 */
@SuppressWarnings("serial")
public abstract class Rule extends Model implements Visitable {

	public static final String PROPERTY_COLOR = "color";

	private Color color;

	protected Rule(Color color) {
		this.color = color;
	}

	/** A RuleVisitor gets the visit of the rule's kind, any other visitor visit(Visitable). */
	@Override
	public void accept(Visitor visitor) {
		if (visitor instanceof RuleVisitor) {
			visitRule((RuleVisitor) visitor);
		} else {
			visitor.visit(this);
		}
	}

	protected abstract void visitRule(RuleVisitor ruleVisitor);

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		Color oldColor = this.color;
		this.color = color;
		firePropertyChange(PROPERTY_COLOR, oldColor, color);
	}
}
