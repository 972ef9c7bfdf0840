// Stand-in for GeoAPI's org.opengis.coverage.PointOutsideCoverageException.
package org.opengis.coverage;

/**
 * Extends RuntimeException directly, while GeoAPI's PointOutsideCoverageException extends
 * CannotEvaluateException.
 */
public class PointOutsideCoverageException extends RuntimeException {
	public PointOutsideCoverageException(String message) {
		super(message);
	}
}
