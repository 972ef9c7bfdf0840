package org.welnoren.model2.source.raster.interpolation;

import org.welnoren.model2.source.raster.RasterSource;

/**
 * A raster source holding an interpolated surface.
 */
public interface InterpolationSource extends RasterSource {
}
