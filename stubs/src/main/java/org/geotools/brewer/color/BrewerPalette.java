// Stand-in for GeoTools' org.geotools.brewer.color.BrewerPalette: a ColorBrewer scheme. Sequential
// and diverging schemes give n colours spread evenly over their largest scheme; qualitative
// schemes give their first n colours.
package org.geotools.brewer.color;

import java.awt.Color;

/**
 * getColors(n) interpolates the n colours from the largest scheme, while GeoTools returns
 * ColorBrewer's own scheme for each class count, so sequential and diverging colours can differ
 * for the same n.
 */
public class BrewerPalette {

	public static final int MIN_COLORS = 3;

	private final String name;
	private final String description;
	private final PaletteType type;
	private final Color[] colors;

	public BrewerPalette(String name, String description, PaletteType type, Color[] colors) {
		this.name = name;
		this.description = description;
		this.type = type;
		this.colors = colors.clone();
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public PaletteType getType() {
		return type;
	}

	public int getMaxColors() {
		return colors.length;
	}

	public int getMinColors() {
		return MIN_COLORS;
	}

	/** n colours, 1 <= n <= getMaxColors(). */
	public Color[] getColors(int n) {
		if (n < 1 || n > colors.length) {
			throw new IllegalArgumentException(name + " has no " + n + "-colour scheme");
		}
		Color[] result = new Color[n];
		for (int i = 0; i < n; i++) {
			result[i] = type == ColorBrewer.QUALITATIVE || n == 1 ? colors[i]
					: interpolate((double) i * (colors.length - 1) / (n - 1));
		}
		return result;
	}

	public Color[] getColors() {
		return colors.clone();
	}

	public Color getColor(int index, int length) {
		return getColors(length)[index];
	}

	private Color interpolate(double position) {
		int i = (int) Math.floor(position);
		if (i >= colors.length - 1) {
			return colors[colors.length - 1];
		}
		double f = position - i;
		Color a = colors[i];
		Color b = colors[i + 1];
		return new Color((int) Math.round(a.getRed() + f * (b.getRed() - a.getRed())),
				(int) Math.round(a.getGreen() + f * (b.getGreen() - a.getGreen())),
				(int) Math.round(a.getBlue() + f * (b.getBlue() - a.getBlue())));
	}

	@Override
	public String toString() {
		return name;
	}
}
