package org.welnoren.model2.style.brewer.classification.raster;

import org.welnoren.model2.style.brewer.classification.Classification;

/**
 * Also chooses whether the colours blend between the bounds (bound property "interpolation").
 */
public interface RasterClassification extends Classification {

	boolean isInterpolation();

	void setInterpolation(boolean interpolation);
}
