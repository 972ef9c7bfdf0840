/*
 * Layer kind that shows a raster source, returned by getRasterSource.
 */
package org.welnoren.model2.layer.raster;

import org.welnoren.model2.layer.Layer;
import org.welnoren.model2.source.raster.RasterSource;

public interface RasterLayer extends Layer {

	RasterSource getRasterSource();
}
