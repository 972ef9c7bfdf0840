/*
 * Raster layer model on an interpolation source; getRasterSource casts the stored source back,
 * relying on it being the InterpolationSource the constructor took.
 */
package org.welnoren.model2.layer.raster.interpolation;

import org.welnoren.model2.layer.raster.RasterLayerModel;
import org.welnoren.model2.source.raster.interpolation.InterpolationSource;

@SuppressWarnings("serial")
public class InterpolationLayerModel extends RasterLayerModel implements InterpolationLayer {

	public InterpolationLayerModel(InterpolationSource interpolationSource) {
		super(interpolationSource);
	}

	@Override
	public InterpolationSource getRasterSource() {
		return (InterpolationSource) super.getRasterSource();
	}
}
