/*
 * Wraps a ColorBrewer scheme named by its key and looks the scheme up from the shared ColorBrewer
 * instance on each call instead of holding it. The name, the size limit and the colours all come
 * from that lookup. Equality, hash and text use the key alone.
 */
package org.welnoren.model2.style.brewer.classification.palette;

import java.awt.Color;
import java.util.Arrays;
import java.util.List;

import org.geotools.brewer.color.BrewerPalette;
import org.geotools.brewer.color.ColorBrewer;

/**
 * A ColorBrewer scheme, known by its key (e.g. "YlGn"), so copies of a style keep equal palettes.
 */
@SuppressWarnings("serial")
public class ColorBrewerPalette implements Palette {

	private final String key;

	public ColorBrewerPalette(String key) {
		this.key = key;
	}

	/**
	 * Resolved anew on every call, so the key is the only field the serializable palette carries.
	 */
	private BrewerPalette getBrewerPalette() {
		return ColorBrewer.instance().getPalette(key);
	}

	public String getKey() {
		return key;
	}

	@Override
	public String getName() {
		return getBrewerPalette().getDescription();
	}

	@Override
	public int getMaxColors() {
		return getBrewerPalette().getMaxColors();
	}

	@Override
	public List<Color> getColors(int n) {
		return Arrays.asList(getBrewerPalette().getColors(n));
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof ColorBrewerPalette && ((ColorBrewerPalette) obj).key.equals(key);
	}

	@Override
	public int hashCode() {
		return key.hashCode();
	}

	@Override
	public String toString() {
		return key;
	}
}
