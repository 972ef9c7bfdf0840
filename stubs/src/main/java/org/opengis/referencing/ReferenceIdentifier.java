// Stand-in for GeoAPI's org.opengis.referencing.ReferenceIdentifier: a code in a code space.
package org.opengis.referencing;

public interface ReferenceIdentifier {
	String getCode();

	String getCodeSpace();
}
