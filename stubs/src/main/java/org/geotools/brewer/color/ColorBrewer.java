// Stand-in for GeoTools' org.geotools.brewer.color.ColorBrewer: the ColorBrewer schemes by type.
// The colour tables below are the largest scheme of each palette.
package org.geotools.brewer.color;

import java.awt.Color;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every palette is built from one fixed table holding only its largest scheme, while GeoTools
 * reads each class-count scheme from its bundled palette definitions. instance(type) ignores its
 * argument and returns the shared instance with every palette, whereas GeoTools loads only the
 * palettes of that type, so getPalettes() called after it also lists the other types here.
 */
public class ColorBrewer {

	public static final PaletteType ALL = new PaletteType(true, true, "ALL");
	public static final PaletteType SUITABLE_RANGED = new PaletteType(true, false, "SUITABLE_RANGED");
	public static final PaletteType SUITABLE_UNIQUE = new PaletteType(false, true, "SUITABLE_UNIQUE");
	public static final PaletteType SEQUENTIAL = new PaletteType(true, false, "SEQUENTIAL");
	public static final PaletteType DIVERGING = new PaletteType(true, false, "DIVERGING");
	public static final PaletteType QUALITATIVE = new PaletteType(false, true, "QUALITATIVE");

	private static final String[][] TABLE = {
			// sequential
			{ "S", "YlGn", "Yellow to green", "ffffe5 f7fcb9 d9f0a3 addd8e 78c679 41ab5d 238443 006837 004529" },
			{ "S", "YlGnBu", "Yellow to green to blue", "ffffd9 edf8b1 c7e9b4 7fcdbb 41b6c4 1d91c0 225ea8 253494 081d58" },
			{ "S", "GnBu", "Green to blue", "f7fcf0 e0f3db ccebc5 a8ddb5 7bccc4 4eb3d3 2b8cbe 0868ac 084081" },
			{ "S", "BuGn", "Blue to green", "f7fcfd e5f5f9 ccece6 99d8c9 66c2a4 41ae76 238b45 006d2c 00441b" },
			{ "S", "PuBuGn", "Purple to blue to green", "fff7fb ece2f0 d0d1e6 a6bddb 67a9cf 3690c0 02818a 016c59 014636" },
			{ "S", "PuBu", "Purple to blue", "fff7fb ece7f2 d0d1e6 a6bddb 74a9cf 3690c0 0570b0 045a8d 023858" },
			{ "S", "BuPu", "Blue to purple", "f7fcfd e0ecf4 bfd3e6 9ebcda 8c96c6 8c6bb1 88419d 810f7c 4d004b" },
			{ "S", "RdPu", "Red to purple", "fff7f3 fde0dd fcc5c0 fa9fb5 f768a1 dd3497 ae017e 7a0177 49006a" },
			{ "S", "PuRd", "Purple to red", "f7f4f9 e7e1ef d4b9da c994c7 df65b0 e7298a ce1256 980043 67001f" },
			{ "S", "OrRd", "Orange to red", "fff7ec fee8c8 fdd49e fdbb84 fc8d59 ef6548 d7301f b30000 7f0000" },
			{ "S", "YlOrRd", "Yellow to orange to red", "ffffcc ffeda0 fed976 feb24c fd8d3c fc4e2a e31a1c bd0026 800026" },
			{ "S", "YlOrBr", "Yellow to orange to brown", "ffffe5 fff7bc fee391 fec44f fe9929 ec7014 cc4c02 993404 662506" },
			{ "S", "Purples", "Purples", "fcfbfd efedf5 dadaeb bcbddc 9e9ac8 807dba 6a51a3 54278f 3f007d" },
			{ "S", "Blues", "Blues", "f7fbff deebf7 c6dbef 9ecae1 6baed6 4292c6 2171b5 08519c 08306b" },
			{ "S", "Greens", "Greens", "f7fcf5 e5f5e0 c7e9c0 a1d99b 74c476 41ab5d 238b45 006d2c 00441b" },
			{ "S", "Oranges", "Oranges", "fff5eb fee6ce fdd0a2 fdae6b fd8d3c f16913 d94801 a63603 7f2704" },
			{ "S", "Reds", "Reds", "fff5f0 fee0d2 fcbba1 fc9272 fb6a4a ef3b2c cb181d a50f15 67000d" },
			{ "S", "Greys", "Greys", "ffffff f0f0f0 d9d9d9 bdbdbd 969696 737373 525252 252525 000000" },
			// diverging
			{ "D", "PuOr", "Orange to purple", "7f3b08 b35806 e08214 fdb863 fee0b6 f7f7f7 d8daeb b2abd2 8073ac 542788 2d004b" },
			{ "D", "BrBG", "Brown to blue-green", "543005 8c510a bf812d dfc27d f6e8c3 f5f5f5 c7eae5 80cdc1 35978f 01665e 003c30" },
			{ "D", "PRGn", "Purple to green", "40004b 762a83 9970ab c2a5cf e7d4e8 f7f7f7 d9f0d3 a6dba0 5aae61 1b7837 00441b" },
			{ "D", "PiYG", "Pink to yellow-green", "8e0152 c51b7d de77ae f1b6da fde0ef f7f7f7 e6f5d0 b8e186 7fbc41 4d9221 276419" },
			{ "D", "RdBu", "Red to blue", "67001f b2182b d6604d f4a582 fddbc7 f7f7f7 d1e5f0 92c5de 4393c3 2166ac 053061" },
			{ "D", "RdGy", "Red to grey", "67001f b2182b d6604d f4a582 fddbc7 ffffff e0e0e0 bababa 878787 4d4d4d 1a1a1a" },
			{ "D", "RdYlBu", "Red to yellow to blue", "a50026 d73027 f46d43 fdae61 fee090 ffffbf e0f3f8 abd9e9 74add1 4575b4 313695" },
			{ "D", "Spectral", "Spectral", "9e0142 d53e4f f46d43 fdae61 fee08b ffffbf e6f598 abdda4 66c2a5 3288bd 5e4fa2" },
			{ "D", "RdYlGn", "Red to yellow to green", "a50026 d73027 f46d43 fdae61 fee08b ffffbf d9ef8b a6d96a 66bd63 1a9850 006837" },
			// qualitative
			{ "Q", "Accent", "Accent", "7fc97f beaed4 fdc086 ffff99 386cb0 f0027f bf5b17 666666" },
			{ "Q", "Dark2", "Dark", "1b9e77 d95f02 7570b3 e7298a 66a61e e6ab02 a6761d 666666" },
			{ "Q", "Paired", "Paired", "a6cee3 1f78b4 b2df8a 33a02c fb9a99 e31a1c fdbf6f ff7f00 cab2d6 6a3d9a ffff99 b15928" },
			{ "Q", "Pastel1", "Pastel 1", "fbb4ae b3cde3 ccebc5 decbe4 fed9a6 ffffcc e5d8bd fddaec f2f2f2" },
			{ "Q", "Pastel2", "Pastel 2", "b3e2cd fdcdac cbd5e8 f4cae4 e6f5c9 fff2ae f1e2cc cccccc" },
			{ "Q", "Set1", "Set 1", "e41a1c 377eb8 4daf4a 984ea3 ff7f00 ffff33 a65628 f781bf 999999" },
			{ "Q", "Set2", "Set 2", "66c2a5 fc8d62 8da0cb e78ac3 a6d854 ffd92f e5c494 b3b3b3" },
			{ "Q", "Set3", "Set 3", "8dd3c7 ffffb3 bebada fb8072 80b1d3 fdb462 b3de69 fccde5 d9d9d9 bc80bd ccebc5 ffed6f" } };

	private static ColorBrewer instance;

	private final Map<String, BrewerPalette> palettes = new LinkedHashMap<>();

	public ColorBrewer() {
		for (String[] row : TABLE) {
			String[] hex = row[3].split(" ");
			Color[] colors = new Color[hex.length];
			for (int i = 0; i < hex.length; i++) {
				colors[i] = new Color(Integer.parseInt(hex[i], 16));
			}
			PaletteType type = row[0].equals("S") ? SEQUENTIAL : row[0].equals("D") ? DIVERGING : QUALITATIVE;
			palettes.put(row[1], new BrewerPalette(row[1], row[2], type, colors));
		}
	}

	public static synchronized ColorBrewer instance() {
		if (instance == null) {
			instance = new ColorBrewer();
		}
		return instance;
	}

	public static ColorBrewer instance(PaletteType type) {
		return instance();
	}

	public BrewerPalette getPalette(String name) {
		return palettes.get(name);
	}

	public String[] getPaletteNames() {
		return palettes.keySet().toArray(new String[0]);
	}

	public BrewerPalette[] getPalettes() {
		return palettes.values().toArray(new BrewerPalette[0]);
	}

	/** The palettes of a type; ALL gives every palette, SUITABLE_RANGED/UNIQUE those that suit. */
	public BrewerPalette[] getPalettes(PaletteType type) {
		return getPalettes(type, -1);
	}

	/** As getPalettes(type), keeping those with at least numClasses colours (any when negative). */
	public BrewerPalette[] getPalettes(PaletteType type, int numClasses) {
		List<BrewerPalette> result = new ArrayList<>();
		for (BrewerPalette p : palettes.values()) {
			PaletteType t = p.getType();
			boolean matches = type == ALL || type == t
					|| type == SUITABLE_RANGED && t.isSuitableRanged() || type == SUITABLE_UNIQUE && t.isSuitableUnique();
			if (matches && p.getMaxColors() >= numClasses) {
				result.add(p);
			}
		}
		return result.toArray(new BrewerPalette[0]);
	}
}
