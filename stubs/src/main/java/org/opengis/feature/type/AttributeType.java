// Stand-in for GeoAPI's org.opengis.feature.type.AttributeType.
package org.opengis.feature.type;

public interface AttributeType {
	Class<?> getBinding();
}
