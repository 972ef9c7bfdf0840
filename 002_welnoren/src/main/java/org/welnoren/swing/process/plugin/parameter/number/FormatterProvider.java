/*
 * Picks a Swing formatter for a parameter by double dispatch: the caller hands this visitor to the
 * parameter's accept, which calls the matching visit overload, and then reads the result with
 * getFormatter. Integer parameters get an integer formatter and real parameters a decimal one.
 * Attribute, layer and text parameters are routed to the Visitable overload, which rejects them.
 */
package org.welnoren.swing.process.plugin.parameter.number;

import javax.swing.JFormattedTextField;

import net.sf.jga.fn.Visitable;

import org.welnoren.pf4j.plugin.descriptor.parameter.ParameterVisitor;
import org.welnoren.pf4j.plugin.descriptor.parameter.attribute.AttributeParameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.integer.IntegerParameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.layer.LayerParameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.real.RealParameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.text.TextParameter;
import org.util.swing.text.NumberFormatterUtils;

public class FormatterProvider implements ParameterVisitor {

	/**
	 * Null until an integer or real visit runs; a later visit overwrites it.
	 */
	private JFormattedTextField.AbstractFormatter formatter;

	@Override
	public void visit(AttributeParameter attributeParameter) {
		visit((Visitable) attributeParameter);
	}

	@Override
	public void visit(IntegerParameter integerParameter) {
		formatter = NumberFormatterUtils.getIntegerFormatter();
	}

	@Override
	public void visit(LayerParameter layerParameter) {
		visit((Visitable) layerParameter);
	}

	@Override
	public void visit(RealParameter realParameter) {
		formatter = NumberFormatterUtils.getDecimalFormatter();
	}

	@Override
	public void visit(TextParameter textParameter) {
		visit((Visitable) textParameter);
	}

	@Override
	public void visit(Visitable visitable) {
		throw new UnsupportedOperationException();
	}

	public JFormattedTextField.AbstractFormatter getFormatter() {
		return formatter;
	}
}
