/*
 * Raster layer model whose source can be replaced: the public setter only opens up the inherited
 * one, which fires a rasterSource property change.
 */
package org.welnoren.model2.layer.raster.mutable;

import org.welnoren.model2.layer.raster.RasterLayerModel;
import org.welnoren.model2.source.raster.RasterSource;

@SuppressWarnings("serial")
public class MutableRasterLayerModel extends RasterLayerModel implements MutableRasterLayer {

	public MutableRasterLayerModel(RasterSource rasterSource) {
		super(rasterSource);
	}

	@Override
	public void setRasterSource(RasterSource rasterSource) {
		super.setRasterSource(rasterSource);
	}
}
