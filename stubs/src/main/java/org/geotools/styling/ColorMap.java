// Stand-in for GeoTools' org.geotools.styling.ColorMap: sample value to colour. RAMP interpolates
// between entries (first/last colour beyond them); INTERVALS gives entry i to values below its
// quantity and at least the previous one (none from the last quantity on); VALUES matches exactly.
// NaN has no colour.
package org.geotools.styling;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ColorMap {

	public static final int TYPE_RAMP = 1;
	public static final int TYPE_INTERVALS = 2;
	public static final int TYPE_VALUES = 3;

	private int type = TYPE_RAMP;
	private final List<ColorMapEntry> entries = new ArrayList<>();

	public void addColorMapEntry(ColorMapEntry entry) {
		entries.add(entry);
	}

	public ColorMapEntry[] getColorMapEntries() {
		return entries.toArray(new ColorMapEntry[0]);
	}

	private static Color withOpacity(ColorMapEntry e) {
		Color c = e.getColor();
		return new Color(c.getRed(), c.getGreen(), c.getBlue(), (int) Math.round(255 * e.getOpacity() * c.getAlpha() / 255.0));
	}

	/** The colour of a value, or null when it has none. */
	public Color getColor(double value) {
		if (Double.isNaN(value) || entries.isEmpty()) {
			return null;
		}
		if (type == TYPE_VALUES) {
			for (ColorMapEntry e : entries) {
				if (e.getQuantity() == value) {
					return withOpacity(e);
				}
			}
			return null;
		}
		if (type == TYPE_INTERVALS) {
			for (ColorMapEntry e : entries) {
				if (value < e.getQuantity()) {
					return withOpacity(e);
				}
			}
			return null;
		}
		ColorMapEntry first = entries.get(0);
		if (value <= first.getQuantity()) {
			return withOpacity(first);
		}
		for (int i = 1; i < entries.size(); i++) {
			ColorMapEntry b = entries.get(i);
			if (value <= b.getQuantity()) {
				ColorMapEntry a = entries.get(i - 1);
				double f = (value - a.getQuantity()) / (b.getQuantity() - a.getQuantity());
				Color ca = withOpacity(a);
				Color cb = withOpacity(b);
				return new Color(mix(ca.getRed(), cb.getRed(), f), mix(ca.getGreen(), cb.getGreen(), f),
						mix(ca.getBlue(), cb.getBlue(), f), mix(ca.getAlpha(), cb.getAlpha(), f));
			}
		}
		return withOpacity(entries.get(entries.size() - 1));
	}

	private static int mix(int a, int b, double f) {
		return (int) Math.round(a + f * (b - a));
	}
}
