package org.welnoren.pf4j.plugin.descriptor.parameter.layer;

import lombok.EqualsAndHashCode;
import net.sf.jga.fn.Visitor;

import org.welnoren.pf4j.plugin.descriptor.parameter.AbstractParameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.ParameterVisitor;

@EqualsAndHashCode(callSuper = true)
public class DefaultLayerParameter extends AbstractParameter implements LayerParameter {

	public DefaultLayerParameter(String name) {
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
