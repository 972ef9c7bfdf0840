// Stand-in for GeoTools' org.geotools.styling.Fill.
package org.geotools.styling;

import java.awt.Color;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * GeoTools' Fill holds colour and opacity as expressions.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class Fill {
	private Color color = Color.GRAY;
	private double opacity = 1;
}
