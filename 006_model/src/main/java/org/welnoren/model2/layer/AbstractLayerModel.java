/*
 * Holds the state shared by the layer models and fires a property change with old and new value
 * from each setter, so bound views track name, visibility and style.
 */
package org.welnoren.model2.layer;

import com.jgoodies.binding.beans.Model;

import org.welnoren.model2.style.Style;

/**
 * Bean base of the layers: bound properties "name", "visible" (true at start) and "style" (null
 * until a style is set).
 */
@SuppressWarnings("serial")
public abstract class AbstractLayerModel extends Model implements Layer {

	private String name;
	private boolean visible = true;
	private Style style;

	protected AbstractLayerModel(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		String oldName = this.name;
		this.name = name;
		// Fired after the field is set, so listeners that read the getter see the new value.
		firePropertyChange("name", oldName, name);
	}

	@Override
	public boolean isVisible() {
		return visible;
	}

	@Override
	public void setVisible(boolean visible) {
		boolean oldVisible = this.visible;
		this.visible = visible;
		firePropertyChange("visible", oldVisible, visible);
	}

	@Override
	public Style getStyle() {
		return style;
	}

	@Override
	public void setStyle(Style style) {
		Style oldStyle = this.style;
		this.style = style;
		firePropertyChange("style", oldStyle, style);
	}

	/**
	 * The layer's text form is its name, null while unnamed.
	 */
	@Override
	public String toString() {
		return name;
	}
}
