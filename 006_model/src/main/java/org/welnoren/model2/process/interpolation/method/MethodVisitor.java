/*
 * Double dispatch over the two interpolation methods: each method's accept() calls the overload
 * that matches its own class.
 */
package org.welnoren.model2.process.interpolation.method;

import net.sf.jga.fn.Visitor;

import org.welnoren.model2.process.interpolation.method.inverse_distance.InverseDistance;
import org.welnoren.model2.process.interpolation.method.kriging.Kriging;

public interface MethodVisitor extends Visitor {

	void visit(InverseDistance inverseDistance);

	void visit(Kriging kriging);
}
