// Stand-in for GeoTools' org.geotools.styling.LineSymbolizer.
package org.geotools.styling;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class LineSymbolizer implements Symbolizer {
	private Stroke stroke = new Stroke();
}
