package org.welnoren.geotools.model.style;

import org.geotools.map.GridCoverageLayer;
import org.geotools.styling.FeatureTypeStyle;
import org.geotools.styling.RasterSymbolizer;
import org.geotools.styling.Rule;
import org.geotools.styling.Style;
import org.welnoren.geotools.model.RasterStylable;

/**
 * The style of a raster layer that was given none, drawn from the raster's own values: its first
 * band in grays, or three or more bands in their own colours.
 */
@SuppressWarnings("serial")
public class DefaultRasterStyle extends org.welnoren.model.style.DefaultRasterStyle implements RasterStylable {

	@Override
	public void applyToLayer(GridCoverageLayer layer) {
		layer.setStyle(new Style(new FeatureTypeStyle(new Rule(null, new RasterSymbolizer()))));
	}
}
