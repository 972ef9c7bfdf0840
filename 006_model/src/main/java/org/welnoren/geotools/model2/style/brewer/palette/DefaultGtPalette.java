/*
 * Adapts a ColorBrewer BrewerPalette to the model2 Palette interface by passing each call on to
 * it.
 */
package org.welnoren.geotools.model2.style.brewer.palette;

import java.awt.Color;
import java.util.Arrays;
import java.util.List;

import org.geotools.brewer.color.BrewerPalette;
import org.welnoren.model2.style.brewer.classification.palette.Palette;

/**
 * A ColorBrewer palette seen as a model2 palette.
 */
@SuppressWarnings("serial")
public class DefaultGtPalette implements Palette {

	private final BrewerPalette brewerPalette;

	public DefaultGtPalette(BrewerPalette brewerPalette) {
		this.brewerPalette = brewerPalette;
	}

	@Override
	public String getName() {
		// The palette's description, not its short name, serves as the model2 name.
		return brewerPalette.getDescription();
	}

	@Override
	public int getMaxColors() {
		return brewerPalette.getMaxColors();
	}

	@Override
	public List<Color> getColors(int n) {
		// The colour array for n classes is wrapped as a fixed-size list.
		return Arrays.asList(brewerPalette.getColors(n));
	}
}
