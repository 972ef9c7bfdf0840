package org.welnoren.geotools.model.style;

import org.geotools.map.GridCoverageLayer;
import org.geotools.styling.FeatureTypeStyle;
import org.geotools.styling.RasterSymbolizer;
import org.geotools.styling.Rule;
import org.geotools.styling.Style;
import org.welnoren.geotools.model.RasterStylable;

/**
 * Draws a raster of three or more bands in its own colours: red, green and blue from its bands.
 */
@SuppressWarnings("serial")
public class ColorRasterStyle extends org.welnoren.model.style.ColorRasterStyle implements RasterStylable {

	@Override
	public void applyToLayer(GridCoverageLayer layer) {
		layer.setStyle(new Style(new FeatureTypeStyle(new Rule(null, new RasterSymbolizer()))));
	}
}
