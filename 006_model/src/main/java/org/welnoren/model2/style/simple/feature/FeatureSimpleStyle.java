package org.welnoren.model2.style.simple.feature;

import java.awt.Color;

import org.welnoren.model2.style.Style;

/**
 * Draws every feature in one colour: bound property "color".
 */
public interface FeatureSimpleStyle extends Style {

	String PROPERTY_COLOR = "color";

	Color getColor();

	void setColor(Color color);
}
