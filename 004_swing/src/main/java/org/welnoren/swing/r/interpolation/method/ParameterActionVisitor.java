/*
 * Maps an interpolation method to the Swing action that edits its parameters by double dispatch:
 * the caller hands this visitor to the method's accept, the matching visit overload stores a new
 * action, and getParameterAction returns it. The visitor keeps one result, so read it right after
 * a single accept call.
 */
package org.welnoren.swing.r.interpolation.method;

import javax.swing.Action;

import net.sf.jga.fn.Visitable;

import org.welnoren.r.interpolation.method.RInterpolationMethodVisitor;
import org.welnoren.r.interpolation.method.inversedistance.InverseDistanceMethod;
import org.welnoren.r.interpolation.method.kriging.KrigingMethod;
import org.welnoren.swing.r.interpolation.method.inversedistance.InverseDistanceParameterAction;
import org.welnoren.swing.r.interpolation.method.kriging.KrigingParameterAction;

public class ParameterActionVisitor implements RInterpolationMethodVisitor {

	/**
	 * Null until one of the visit overloads has run.
	 */
	Action parameterAction;

	public void visit(InverseDistanceMethod inverseDistanceMethod) {
		parameterAction = new InverseDistanceParameterAction(inverseDistanceMethod);
	}

	public void visit(KrigingMethod krigingMethod) {
		parameterAction = new KrigingParameterAction(krigingMethod);
	}

	public void visit(Visitable visitable) {
		throw new UnsupportedOperationException();
	}

	public Action getParameterAction() {
		return parameterAction;
	}

}
