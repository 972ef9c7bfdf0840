/*
 * Describes how areas are filled, as three bound properties whose defaults are: filling on, gray,
 * and fully opaque.
 */
package org.welnoren.model.style;

import java.awt.Color;

import org.welnoren.model.CloneableModel;

/**
 * How areas are filled: bound properties "enabled", "color" and "opacity" (0 to 1).
 */
@SuppressWarnings("serial")
public class FillingModel extends CloneableModel {

	private boolean enabled = true;
	private Color color = Color.GRAY;
	/**
	 * A boxed Float, so it can be set to null; the setter does no range check, so values outside 0
	 * to 1 are stored as given.
	 */
	private Float opacity = 1f;

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		boolean oldEnabled = this.enabled;
		this.enabled = enabled;
		firePropertyChange("enabled", oldEnabled, enabled);
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		Color oldColor = this.color;
		this.color = color;
		firePropertyChange("color", oldColor, color);
	}

	public Float getOpacity() {
		return opacity;
	}

	public void setOpacity(Float opacity) {
		Float oldOpacity = this.opacity;
		this.opacity = opacity;
		firePropertyChange("opacity", oldOpacity, opacity);
	}
}
