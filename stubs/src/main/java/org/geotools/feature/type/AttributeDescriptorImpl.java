// Stand-in for GeoTools' org.geotools.feature.type.AttributeDescriptorImpl (with its attribute type).
package org.geotools.feature.type;

import org.opengis.feature.type.AttributeDescriptor;
import org.opengis.feature.type.AttributeType;

public class AttributeDescriptorImpl implements AttributeDescriptor {

	private final String localName;
	protected final Class<?> binding;

	public AttributeDescriptorImpl(String localName, Class<?> binding) {
		this.localName = localName;
		this.binding = binding;
	}

	@Override
	public String getLocalName() {
		return localName;
	}

	@Override
	public AttributeType getType() {
		// Builds a new type holding only the binding on each call, where GeoTools returns its one
		// stored type.
		return () -> binding;
	}

	@Override
	public String toString() {
		return localName + ":" + binding.getSimpleName();
	}
}
