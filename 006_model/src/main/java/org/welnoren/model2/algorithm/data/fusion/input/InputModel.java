/*
 * Bean holding an input's name, data attribute and membership function, firing a property change
 * on each set. Serialization writes the default fields and then the attribute's name and binding
 * class in place of the transient attribute. Reading builds a new Attribute from those two values,
 * so the restored input refers to a new attribute object with the same name and binding.
 */
package org.welnoren.model2.algorithm.data.fusion.input;

import com.jgoodies.binding.beans.Model;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.fispro.fis.mf.Mf;
import org.welnoren.model2.attribute.Attribute;

@SuppressWarnings("serial")
public class InputModel extends Model implements Input {

	private String name;

	// Attributes are not serializable: a copy keeps the name and binding (see writeObject).
	private transient Attribute attribute;

	private Mf mf;

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		String old = this.name;
		this.name = name;
		firePropertyChange("name", old, name);
	}

	@Override
	public Attribute getAttribute() {
		return attribute;
	}

	@Override
	public void setAttribute(Attribute attribute) {
		Attribute old = this.attribute;
		this.attribute = attribute;
		firePropertyChange("attribute", old, attribute);
	}

	@Override
	public Mf getMf() {
		return mf;
	}

	@Override
	public void setMf(Mf mf) {
		Mf old = this.mf;
		this.mf = mf;
		firePropertyChange("mf", old, mf);
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
		// Name then binding, both null when there is no attribute; readObject reads them in this
		// order, so the two writes must stay paired.
		out.writeObject(attribute != null ? attribute.getName() : null);
		out.writeObject(attribute != null ? attribute.getBinding() : null);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		String attributeName = (String) in.readObject();
		Class<?> binding = (Class<?>) in.readObject();
		// A null name means no attribute; the binding is used only when a name was written.
		attribute = attributeName != null ? new Attribute(attributeName, binding) : null;
	}

	@Override
	public String toString() {
		return name;
	}
}
