/*
 * Visitor with one overload for each of the five parameter types, so the handling is chosen per
 * parameter kind.
 */
package org.welnoren.pf4j.plugin.descriptor.parameter;

import net.sf.jga.fn.Visitor;

import org.welnoren.pf4j.plugin.descriptor.parameter.attribute.AttributeParameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.integer.IntegerParameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.layer.LayerParameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.real.RealParameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.text.TextParameter;

/**
 * Implemented by ParameterValidationResultProvider; ParameterConsumer turns any implementation
 * into a consumer that visits each of a plugin's parameters.
 */
public interface ParameterVisitor extends Visitor {

  void visit(AttributeParameter attributeParameter);

  void visit(IntegerParameter integerParameter);

  void visit(LayerParameter layerParameter);

  void visit(RealParameter realParameter);

  void visit(TextParameter textParameter);
}
