// Stand-in for GeoAPI's org.opengis.referencing.FactoryException: a CRS could not be created.
package org.opengis.referencing;

public class FactoryException extends Exception {
	public FactoryException(String message) {
		super(message);
	}
}
