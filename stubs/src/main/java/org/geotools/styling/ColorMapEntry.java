// Stand-in for GeoTools' org.geotools.styling.ColorMapEntry.
package org.geotools.styling;

import java.awt.Color;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Plain values here, unlike GeoTools' ColorMapEntry, which holds expressions.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ColorMapEntry {
	private double quantity;
	private Color color;
	private double opacity = 1;
	private String label;
}
