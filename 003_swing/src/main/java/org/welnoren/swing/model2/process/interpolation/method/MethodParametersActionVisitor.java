/*
 * Visitor that builds the parameters action for a concrete method type. Inverse distance gets an
 * action from the method alone, while kriging also receives maxNMax. Any other visitable throws.
 * Callers pass the visitor to accept() and then read getParametersAction(), which returns null
 * before any visit.
 */
package org.welnoren.swing.model2.process.interpolation.method;

import javax.swing.Action;

import net.sf.jga.fn.Visitable;

import org.welnoren.model2.process.interpolation.method.MethodVisitor;
import org.welnoren.model2.process.interpolation.method.inverse_distance.InverseDistance;
import org.welnoren.model2.process.interpolation.method.kriging.Kriging;
import org.welnoren.swing.model2.process.interpolation.method.inverse_distance.InverseDistanceParametersAction;
import org.welnoren.swing.model2.process.interpolation.method.kriging.KrigingParametersAction;

public final class MethodParametersActionVisitor implements MethodVisitor {

	private Action parametersAction;
	private final int maxNMax;

	public MethodParametersActionVisitor(int maxNMax) {
		this.maxNMax = maxNMax;
	}

	public void visit(InverseDistance inverseDistance) {
		parametersAction = new InverseDistanceParametersAction(inverseDistance);
	}

	public void visit(Kriging kriging) {
		parametersAction = new KrigingParametersAction(kriging, maxNMax);
	}

	/**
	 * Reached for visitables that are neither inverse distance nor kriging, so unsupported methods
	 * fail instead of yielding a null action.
	 */
	public void visit(Visitable visitable) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Returns the action from the most recent visit; a later visit overwrites it.
	 */
	public Action getParametersAction() {
		return parametersAction;
	}
}
