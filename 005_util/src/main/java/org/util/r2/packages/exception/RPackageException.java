/*
 * Checked failure of an R package operation, with an optional cause.
 */
package org.util.r2.packages.exception;

public class RPackageException extends Exception {

	public RPackageException(String message) {
		super(message);
	}

	public RPackageException(String message, Throwable cause) {
		super(message, cause);
	}
}
