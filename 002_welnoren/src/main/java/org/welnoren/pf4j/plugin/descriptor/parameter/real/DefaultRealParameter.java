package org.welnoren.pf4j.plugin.descriptor.parameter.real;

import com.google.common.collect.Range;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import net.sf.jga.fn.Visitor;

import org.welnoren.pf4j.plugin.descriptor.parameter.AbstractParameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.ParameterVisitor;

/**
 * Without a range in the declaration, any value.
 */
@Getter
@EqualsAndHashCode(callSuper = true)
public class DefaultRealParameter extends AbstractParameter implements RealParameter {

	private final Range<Double> range;

	public DefaultRealParameter(String name) {
		this(name, Range.all());
	}

	public DefaultRealParameter(String name, Range<Double> range) {
		super(name);
		this.range = range;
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
