/*
 * A visitor with one overload per gstat method. InverseDistanceMethod.accept calls its overload
 * when it is given such a visitor.
 */
package org.welnoren.r.interpolation.method;

import net.sf.jga.fn.Visitor;

import org.welnoren.r.interpolation.method.inversedistance.InverseDistanceMethod;
import org.welnoren.r.interpolation.method.kriging.KrigingMethod;

public interface RInterpolationMethodVisitor extends Visitor {

	void visit(InverseDistanceMethod inverseDistanceMethod);

	void visit(KrigingMethod krigingMethod);
}
