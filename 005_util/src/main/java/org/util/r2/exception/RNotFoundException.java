package org.util.r2.exception;

/**
 * No R executable was found on the PATH or at the configured place.
 */
public class RNotFoundException extends RException {

	public RNotFoundException(String message) {
		super(message);
	}

	@Override
	public void accept(RExceptionVisitor visitor) {
		visitor.visit(this);
	}
}
