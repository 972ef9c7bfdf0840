package org.welnoren.pf4j.plugin.descriptor.parameter.integer;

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
public class DefaultIntegerParameter extends AbstractParameter implements IntegerParameter {

	private final Range<Integer> range;

	public DefaultIntegerParameter(String name) {
		this(name, Range.all());
	}

	public DefaultIntegerParameter(String name, Range<Integer> range) {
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
