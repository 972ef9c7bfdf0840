/*
 * Raster layer whose source is an interpolation source, narrowing the return type of
 * getRasterSource for callers.
 */
package org.welnoren.model2.layer.raster.interpolation;

import org.welnoren.model2.layer.raster.RasterLayer;
import org.welnoren.model2.source.raster.interpolation.InterpolationSource;

public interface InterpolationLayer extends RasterLayer {

	@Override
	InterpolationSource getRasterSource();
}
