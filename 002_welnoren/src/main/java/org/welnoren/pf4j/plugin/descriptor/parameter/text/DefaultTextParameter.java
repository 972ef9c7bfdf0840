package org.welnoren.pf4j.plugin.descriptor.parameter.text;

import lombok.EqualsAndHashCode;
import net.sf.jga.fn.Visitor;

import org.welnoren.pf4j.plugin.descriptor.parameter.AbstractParameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.ParameterVisitor;

@EqualsAndHashCode(callSuper = true)
public class DefaultTextParameter extends AbstractParameter implements TextParameter {

	public DefaultTextParameter(String name) {
		super(name);
	}

	@Override
	public void accept(Visitor visitor) {
		if (visitor instanceof ParameterVisitor) {
			((ParameterVisitor) visitor).visit(this);
		} else {
			visitor.visit(this);
		}
	}
}
