package org.util.r2.exception;

/**
 * R could not be found or used. A visitor turns it into the component that explains it.
 */
public class RException extends Exception {

	public RException(String message) {
		super(message);
	}

	public RException(String message, Throwable cause) {
		super(message, cause);
	}

	public void accept(RExceptionVisitor visitor) {
		visitor.visit(this);
	}
}
