// Stand-in for GeoTools' org.geotools.styling.RasterSymbolizer: colours one band (0-based) through a
// colour map; without a colour map, a grey ramp over the band's values.
package org.geotools.styling;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class RasterSymbolizer implements Symbolizer {
	private double opacity = 1;
	private int band;
	private ColorMap colorMap;
}
