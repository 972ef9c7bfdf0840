package org.welnoren.model.style;

import java.util.ArrayList;
import java.util.List;

import org.welnoren.model.AbstractStyle;
import org.welnoren.model.StyleVisitor;

/**
 * Shows one band of a raster in classes: bound properties "band" and "breaks" (a colour per
 * class, in increasing order of values).
 */
@SuppressWarnings("serial")
public class RasterStyle extends AbstractStyle {

	public static final String PROPERTY_BAND = "band";
	public static final String PROPERTY_BREAKS = "breaks";

	private int band;
	private List<ColoredBreak> breaks = new ArrayList<ColoredBreak>();

	@Override
	public void accept(StyleVisitor visitor) {
		visitor.visit(this);
	}

	/** The copy has its own breaks. */
	@Override
	public Object clone() {
		RasterStyle clone = (RasterStyle) super.clone();
		clone.breaks = new ArrayList<ColoredBreak>();
		for (ColoredBreak coloredBreak : breaks) {
			clone.breaks.add((ColoredBreak) coloredBreak.clone());
		}
		return clone;
	}

	public int getBand() {
		return band;
	}

	public void setBand(int band) {
		int oldBand = this.band;
		this.band = band;
		firePropertyChange(PROPERTY_BAND, oldBand, band);
	}

	public List<ColoredBreak> getBreaks() {
		return breaks;
	}

	public void setBreaks(List<ColoredBreak> breaks) {
		List<ColoredBreak> oldBreaks = this.breaks;
		this.breaks = breaks;
		firePropertyChange(PROPERTY_BREAKS, oldBreaks, breaks);
	}
}
