package org.welnoren.model2.attribute.name;

import com.jgoodies.binding.beans.Model;

import org.welnoren.model2.attribute.Attribute;

/**
 * A new name given to an attribute (bound property "name", at first the attribute's own name).
 */
@SuppressWarnings("serial")
public class AttributeName extends Model {

	private final Attribute attribute;
	private String name;

	public AttributeName(Attribute attribute) {
		this.attribute = attribute;
		this.name = attribute.getName();
	}

	public Attribute getAttribute() {
		return attribute;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		String oldName = this.name;
		this.name = name;
		firePropertyChange("name", oldName, name);
	}

	@Override
	public String toString() {
		return attribute.getName() + " -> " + name;
	}
}
