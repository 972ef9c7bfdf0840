// Stand-in for GeoTools' org.geotools.styling.TextSymbolizer: labels with an attribute's value.
package org.geotools.styling;

import java.awt.Font;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class TextSymbolizer implements Symbolizer {
	/** The attribute whose value is the label. */
	private String label;
	private Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 10);
	private Fill fill = new Fill();
}
