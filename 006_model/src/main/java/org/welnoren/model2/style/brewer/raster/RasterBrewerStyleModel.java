/*
 * A raster brewer style that adds the interpolation flag to the base style. The flag starts false,
 * and setting it fires "interpolation" with the old and new values.
 */
package org.welnoren.model2.style.brewer.raster;

import org.welnoren.model2.style.brewer.BrewerStyleModel;

@SuppressWarnings("serial")
public class RasterBrewerStyleModel extends BrewerStyleModel implements RasterBrewerStyle {

	private boolean interpolation;

	@Override
	public boolean isInterpolation() {
		return interpolation;
	}

	@Override
	public void setInterpolation(boolean interpolation) {
		boolean oldInterpolation = this.interpolation;
		this.interpolation = interpolation;
		firePropertyChange(PROPERTY_INTERPOLATION, oldInterpolation, interpolation);
	}
}
