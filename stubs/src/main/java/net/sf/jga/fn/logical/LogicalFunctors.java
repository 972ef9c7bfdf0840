// Stand-in for jga's net.sf.jga.fn.logical.LogicalFunctors: boolean and/or/not functors.
package net.sf.jga.fn.logical;

import net.sf.jga.fn.BinaryFunctor;
import net.sf.jga.fn.UnaryFunctor;

public final class LogicalFunctors {

	private LogicalFunctors() {
	}

	public static BinaryFunctor<Boolean, Boolean, Boolean> logicalAnd() {
		return (a, b) -> a && b;
	}

	public static BinaryFunctor<Boolean, Boolean, Boolean> logicalOr() {
		return (a, b) -> a || b;
	}

	public static UnaryFunctor<Boolean, Boolean> logicalNot() {
		return a -> !a;
	}
}
