// Stand-in for GeoTools' org.geotools.styling.PointSymbolizer: a mark ("circle", "square",
// "triangle", "cross", "x" or "star") of a size in pixels.
package org.geotools.styling;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class PointSymbolizer implements Symbolizer {
	private String wellKnownName = "circle";
	private double size = 6;
	private Fill fill = new Fill();
	private Stroke stroke = new Stroke();
}
