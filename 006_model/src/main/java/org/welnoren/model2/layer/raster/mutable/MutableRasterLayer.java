package org.welnoren.model2.layer.raster.mutable;

import org.welnoren.model2.layer.raster.RasterLayer;
import org.welnoren.model2.source.raster.RasterSource;

/**
 * A raster layer whose source can be replaced (bound property "rasterSource").
 */
public interface MutableRasterLayer extends RasterLayer {

	void setRasterSource(RasterSource rasterSource);
}
