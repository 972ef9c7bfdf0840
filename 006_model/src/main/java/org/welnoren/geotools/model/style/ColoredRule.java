package org.welnoren.geotools.model.style;

import java.awt.Color;

import org.opengis.filter.Filter;
import org.welnoren.model.CloneableModel;

/**
 * A class of a brewer style: the features its filter accepts, drawn in its colour (bound property
 * "color").
 */
@SuppressWarnings("serial")
public class ColoredRule extends CloneableModel {

	private final transient Filter filter;
	private Color color;
	private final String title;

	public ColoredRule(Filter filter, Color color, String title) {
		this.filter = filter;
		this.color = color;
		this.title = title;
	}

	public Filter getFilter() {
		return filter;
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		Color old = this.color;
		this.color = color;
		firePropertyChange("color", old, color);
	}

	public String getTitle() {
		return title;
	}
}
