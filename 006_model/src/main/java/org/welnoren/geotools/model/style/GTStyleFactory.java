/*
 * Spring component named styleFactory whose overrides each return a fresh GeoTools-drawn style of
 * the kind the generic factory asks for. Raster styles come back as their concrete types through
 * covariant return types, while the feature styles are typed as the generic Style.
 */
package org.welnoren.geotools.model.style;

import org.springframework.stereotype.Component;
import org.welnoren.model.Style;
import org.welnoren.model.StyleFactory;

/**
 * Bean styleFactory: the project styles drawn with GeoTools.
 */
@Component("styleFactory")
public class GTStyleFactory extends StyleFactory {

	@Override
	public ColorRasterStyle createColorRasterStyle() {
		return new ColorRasterStyle();
	}

	@Override
	public DefaultRasterStyle createDefaultRasterStyle() {
		return new DefaultRasterStyle();
	}

	@Override
	public GrayscaleRasterStyle createGrayscaleRasterStyle() {
		return new GrayscaleRasterStyle();
	}

	@Override
	public Style createBrewerStyle() {
		return new BrewerStyle();
	}

	@Override
	public Style createLineStyle() {
		return new LineStyle();
	}

	@Override
	public Style createPointStyle() {
		return new PointStyle();
	}

	@Override
	public Style createPolygonStyle() {
		return new PolygonStyle();
	}

	@Override
	public RasterStyle createRasterStyle() {
		return new RasterStyle();
	}
}
