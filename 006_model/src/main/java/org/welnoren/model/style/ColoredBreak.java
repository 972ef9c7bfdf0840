/*
 * One class of a classified raster style, kept as a bean whose colour, starting value and title
 * can each be edited with a change event.
 */
package org.welnoren.model.style;

import java.awt.Color;

import org.welnoren.model.CloneableModel;

/**
 * One class of a raster style: its colour, the value where it starts and its title.
 */
@SuppressWarnings("serial")
public class ColoredBreak extends CloneableModel {

	private Color color;
	private Double value;
	private String title;

	/**
	 * The constructor stores its arguments directly, so building a break fires no events; a null
	 * value is accepted because the value is a boxed Double.
	 */
	public ColoredBreak(Color color, Double value, String title) {
		this.color = color;
		this.value = value;
		this.title = title;
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		Color oldColor = this.color;
		this.color = color;
		firePropertyChange("color", oldColor, color);
	}

	public Double getValue() {
		return value;
	}

	/**
	 * Null is allowed here and is reported to listeners like any other value.
	 */
	public void setValue(Double value) {
		Double oldValue = this.value;
		this.value = value;
		firePropertyChange("value", oldValue, value);
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		String oldTitle = this.title;
		this.title = title;
		firePropertyChange("title", oldTitle, title);
	}
}
