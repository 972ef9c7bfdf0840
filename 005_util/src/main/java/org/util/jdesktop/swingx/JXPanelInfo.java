/*
 * Draws a blue disc with a bold white "i", centered in the panel, which is transparent around it
 * and asks for 16 by 16 pixels, never less.
 */
package org.util.jdesktop.swingx;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import org.jdesktop.swingx.JXPanel;

/**
 * A small "i" sign; its tool tip tells the information.
 */
public class JXPanelInfo extends JXPanel {

	private static final long serialVersionUID = 1L;

	private static final int SIZE = 16;

	public JXPanelInfo() {
		setOpaque(false);
		setPreferredSize(new Dimension(SIZE, SIZE));
		setMinimumSize(getPreferredSize());
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		// Paints on a copy so the antialiasing hint, color and font do not leak into later
		// painting; the copy is disposed at the end.
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		int x = (getWidth() - SIZE) / 2;
		int y = (getHeight() - SIZE) / 2;
		g2.setColor(new Color(0x33, 0x66, 0xcc));
		g2.fillOval(x, y, SIZE - 1, SIZE - 1);
		g2.setColor(Color.WHITE);
		g2.setFont(getFont().deriveFont(Font.BOLD, 11f));
		FontMetrics metrics = g2.getFontMetrics();
		// With ascent 10 and descent 3, the baseline is y + (16 + 10 - 3) / 2 = y + 11, which
		// centers the glyph's height on the disc.
		g2.drawString("i", x + (SIZE - metrics.stringWidth("i")) / 2,
				y + (SIZE + metrics.getAscent() - metrics.getDescent()) / 2);
		g2.dispose();
	}
}
