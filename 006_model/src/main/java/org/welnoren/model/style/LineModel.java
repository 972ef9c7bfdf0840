/*
 * Describes how lines are drawn, as three bound properties whose defaults are: drawn, black, and
 * one pixel wide.
 */
package org.welnoren.model.style;

import java.awt.Color;

import org.welnoren.model.CloneableModel;

/**
 * How lines (and outlines) are drawn: bound properties "enabled", "color" and "width" (pixels).
 */
@SuppressWarnings("serial")
public class LineModel extends CloneableModel {

	private boolean enabled = true;
	private Color color = Color.BLACK;
	/**
	 * The setter stores any int, including zero or negative widths, without a check.
	 */
	private int width = 1;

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

	/**
	 * A null colour is stored and announced like any other value.
	 */
	public void setColor(Color color) {
		Color oldColor = this.color;
		this.color = color;
		firePropertyChange("color", oldColor, color);
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		int oldWidth = this.width;
		this.width = width;
		firePropertyChange("width", oldWidth, width);
	}
}
