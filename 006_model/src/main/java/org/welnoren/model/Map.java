/*
 * Holds a map's name, firing "name" when it changes, and its list of layers.
 */
package org.welnoren.model;

import com.jgoodies.binding.beans.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * A map of the project: bound property "name", and its layers, bottom first.
 */
@SuppressWarnings("serial")
public class Map extends Model {

	private String name;
	/**
	 * getLayers returns this list itself, so callers add, remove and reorder layers in place and
	 * no event is fired for that.
	 */
	private final List<StylableLayer> layers = new ArrayList<StylableLayer>();

	public Map(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		String oldName = this.name;
		this.name = name;
		firePropertyChange("name", oldName, name);
	}

	public List<StylableLayer> getLayers() {
		return layers;
	}

	@Override
	public String toString() {
		return name;
	}
}
