// Stand-in for GeoTools' org.geotools.styling.PolygonSymbolizer; a null fill or stroke is not drawn.
package org.geotools.styling;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class PolygonSymbolizer implements Symbolizer {
	private Fill fill = new Fill();
	private Stroke stroke = new Stroke();
}
