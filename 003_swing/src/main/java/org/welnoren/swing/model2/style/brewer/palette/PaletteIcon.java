/*
 * Icon that paints a palette as a left-to-right row of 16-pixel-high swatches, each 6 pixels wide.
 * The colors are read once at construction, using the palette's maximum color count. The icon
 * width is fixed to fit MAX_CLASSES swatches, so a palette with fewer colors leaves the right part
 * unpainted.
 */
package org.welnoren.swing.model2.style.brewer.palette;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.util.List;

import javax.swing.Icon;

import org.bitbucket.dollar.Ranges;
import org.welnoren.model2.style.brewer.BrewerStyleConstants;
import org.welnoren.model2.style.brewer.classification.palette.Palette;

public class PaletteIcon implements Icon {

	private final List<Color> colors;
	private static final int COLOR_WIDTH = 6;
	private static final int ICON_WIDTH = COLOR_WIDTH * BrewerStyleConstants.MAX_CLASSES;
	private static final int ICON_HEIGHT = 16;

	public PaletteIcon(Palette palette) {
		colors = palette.getColors(palette.getMaxColors());
	}

	@Override
	public int getIconHeight() {
		return ICON_HEIGHT;
	}

	@Override
	public int getIconWidth() {
		return ICON_WIDTH;
	}

	private void paintColor(Graphics g, int x, int y, int colorIndex) {
		g.setColor(colors.get(colorIndex));
		// Swatches sit side by side from x: colorIndex 2 drawn at x 10 fills the columns from 22
		// through 27.
		g.fillRect(x + colorIndex * COLOR_WIDTH, y, COLOR_WIDTH, ICON_HEIGHT);
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		for (int colorIndex : Ranges.upto(colors.size())) {
			paintColor(g, x, y, colorIndex);
		}
	}
}
