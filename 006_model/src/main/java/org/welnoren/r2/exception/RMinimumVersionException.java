/*
 * An R error that reports R as older than the given minimum version, which the message names.
 */
package org.welnoren.r2.exception;

import org.util.r2.exception.RException;

public class RMinimumVersionException extends RException {

	public RMinimumVersionException(String minimumVersion) {
		super(String.format("R %s or later is needed", minimumVersion));
	}
}
