/*
 * Dispatch target for R exceptions, with one handler per exception kind.
 */
package org.util.r2.exception;

public interface RExceptionVisitor {

	void visit(RException rException);

	void visit(RNotFoundException rNotFoundException);
}
