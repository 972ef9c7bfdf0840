package org.welnoren.model2.style.brewer.raster;

import org.welnoren.model2.style.brewer.BrewerStyle;

/**
 * A brewer style of a raster band; with "interpolation" the colours blend between the bounds.
 */
public interface RasterBrewerStyle extends BrewerStyle {

	String PROPERTY_INTERPOLATION = "interpolation";

	boolean isInterpolation();

	void setInterpolation(boolean interpolation);
}
