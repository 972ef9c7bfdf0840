package org.welnoren.model2.style.brewer.classification.palette.type;

import java.util.ArrayList;
import java.util.List;

import org.geotools.brewer.color.BrewerPalette;
import org.geotools.brewer.color.ColorBrewer;
import org.util.object.Named;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.style.brewer.classification.palette.ColorBrewerPalette;
import org.welnoren.model2.style.brewer.classification.palette.Palette;

/**
 * The kinds of ColorBrewer palettes: sequential and diverging for ordered values, qualitative for
 * categories.
 */
public enum PaletteType implements Named {

	SEQUENTIAL("Sequential.text", ColorBrewer.SEQUENTIAL), DIVERGING("Diverging.text",
			ColorBrewer.DIVERGING), QUALITATIVE("Qualitative.text", ColorBrewer.QUALITATIVE);

	private final String key;
	private final org.geotools.brewer.color.PaletteType brewerType;

	PaletteType(String key, org.geotools.brewer.color.PaletteType brewerType) {
		this.key = key;
		this.brewerType = brewerType;
	}

	@Override
	public String getName() {
		return WelnorenLocale.getWelnorenString(key);
	}

	/** The palettes of the type that have at least classes colours. */
	public List<Palette> getPalettes(int classes) {
		List<Palette> palettes = new ArrayList<Palette>();
		for (BrewerPalette brewerPalette : ColorBrewer.instance().getPalettes(brewerType, classes)) {
			palettes.add(new ColorBrewerPalette(brewerPalette.getName()));
		}
		return palettes;
	}

	/** The most colours a palette of the type has. */
	public int getPaletteSize() {
		int size = 0;
		for (BrewerPalette brewerPalette : ColorBrewer.instance().getPalettes(brewerType)) {
			size = Math.max(size, brewerPalette.getMaxColors());
		}
		return size;
	}
}
