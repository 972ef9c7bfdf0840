// Stand-in for GeoAPI's org.opengis.feature.type.AttributeDescriptor: a named, typed attribute.
package org.opengis.feature.type;

public interface AttributeDescriptor {
	String getLocalName();

	AttributeType getType();
}
