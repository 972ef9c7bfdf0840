/*
 * Holds one attribute chosen from a list of GeoTools attribute descriptors. The choice starts at
 * the first descriptor, or none for an empty list, and its local name serves as the attribute
 * name.
 */
package org.welnoren.geotools.model;

import java.util.List;

import com.jgoodies.binding.beans.Model;

import org.opengis.feature.type.AttributeDescriptor;

/**
 * The attribute chosen among the attributes offered (bound property "descriptor").
 */
@SuppressWarnings("serial")
public class Attribute extends Model implements org.welnoren.model.Attribute {

	public static final String PROPERTY_DESCRIPTOR = "descriptor";

	private final List<AttributeDescriptor> descriptors;
	private AttributeDescriptor descriptor;

	public Attribute(List<AttributeDescriptor> descriptors) {
		this.descriptors = descriptors;
		// The list is kept as passed, and setDescriptor does not check that a choice belongs to
		// it.
		this.descriptor = descriptors.isEmpty() ? null : descriptors.get(0);
	}

	public List<AttributeDescriptor> getDescriptors() {
		return descriptors;
	}

	public AttributeDescriptor getDescriptor() {
		return descriptor;
	}

	public void setDescriptor(AttributeDescriptor descriptor) {
		AttributeDescriptor old = this.descriptor;
		this.descriptor = descriptor;
		firePropertyChange(PROPERTY_DESCRIPTOR, old, descriptor);
	}

	@Override
	public String getName() {
		// Null while nothing is chosen.
		return descriptor == null ? null : descriptor.getLocalName();
	}
}
