package org.welnoren.model2.process.interpolation.method;

import net.sf.jga.fn.Visitable;

import org.util.object.Named;

/**
 * An interpolation method; a MethodVisitor tells its kind.
 */
public interface Method extends Visitable, Named {

	/**
	 * The value estimated at (x, y) from the values zs measured at (xs, ys); NaN when the method
	 * makes no estimate there (no close enough point).
	 */
	double estimate(double x, double y, double[] xs, double[] ys, double[] zs);
}
