package org.welnoren.model.style;

import org.welnoren.model.AbstractStyle;
import org.welnoren.model.StyleVisitor;

/**
 * Shows one band of a raster in shades of gray: bound property "band" (an index from 0).
 */
@SuppressWarnings("serial")
public class GrayscaleRasterStyle extends AbstractStyle {

	public static final String PROPERTY_BAND = "band";

	private int band;

	@Override
	public void accept(StyleVisitor visitor) {
		visitor.visit(this);
	}

	public int getBand() {
		return band;
	}

	public void setBand(int band) {
		int oldBand = this.band;
		this.band = band;
		firePropertyChange(PROPERTY_BAND, oldBand, band);
	}
}
