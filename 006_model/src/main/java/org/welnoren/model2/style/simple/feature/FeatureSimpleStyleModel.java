/*
 * A single-colour feature style that starts with a fixed colour. setColor stores the new colour
 * and fires "color" with the old and new values.
 */
package org.welnoren.model2.style.simple.feature;

import com.jgoodies.binding.beans.Model;

import java.awt.Color;

@SuppressWarnings("serial")
public class FeatureSimpleStyleModel extends Model implements FeatureSimpleStyle {

	private Color color = new Color(0x3182bd);

	@Override
	public Color getColor() {
		return color;
	}

	@Override
	public void setColor(Color color) {
		Color oldColor = this.color;
		this.color = color;
		firePropertyChange(PROPERTY_COLOR, oldColor, color);
	}
}
