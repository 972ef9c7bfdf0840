package org.welnoren.model;

import org.welnoren.model.style.ColorRasterStyle;
import org.welnoren.model.style.DefaultRasterStyle;
import org.welnoren.model.style.GrayscaleRasterStyle;
import org.welnoren.model.style.RasterStyle;

/**
 * Creates the default v1 styles. The feature styles need a map renderer: the renderer's factory
 * (bean "styleFactory") provides them.
 */
public abstract class StyleFactory {

	public ColorRasterStyle createColorRasterStyle() {
		return new ColorRasterStyle();
	}

	public DefaultRasterStyle createDefaultRasterStyle() {
		return new DefaultRasterStyle();
	}

	public GrayscaleRasterStyle createGrayscaleRasterStyle() {
		return new GrayscaleRasterStyle();
	}

	public RasterStyle createRasterStyle() {
		return new RasterStyle();
	}

	public abstract Style createBrewerStyle();

	public abstract Style createLineStyle();

	public abstract Style createPointStyle();

	public abstract Style createPolygonStyle();
}
