// Stand-in for GeoTools' org.geotools.styling.Stroke.
package org.geotools.styling;

import java.awt.Color;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class Stroke {
	private Color color = Color.BLACK;
	private double width = 1;
	private double opacity = 1;
	/** Dash lengths in pixels, or null for a solid line. */
	private float[] dashArray;

	public Stroke(Color color, double width) {
		this(color, width, 1, null);
	}
}
