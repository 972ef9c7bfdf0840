/*
 * Shrinks a dialog panel's preferred size so that neither side exceeds the given fraction of its
 * screen. When the panel has no graphics configuration yet, it uses the default screen size
 * instead.
 */
package org.util.swing.dialog.callback;

import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.Rectangle;

import org.util.swing.dialog.JDialogPanel;

/**
 * Keeps the panel within the given fraction of the screen width and height.
 */
public class DialogCropper implements DialogCallback {

	private final float screenFraction;

	public DialogCropper(float screenFraction) {
		this.screenFraction = screenFraction;
	}

	@Override
	public void call(JDialogPanel dialogPanel) {
		Rectangle screen = getScreenBounds(dialogPanel.getGraphicsConfiguration());
		Dimension size = dialogPanel.getPreferredSize();
		// Each side is capped on its own and never enlarged. With fraction 0.8 on a 1920x1080
		// screen, a 2000x500 preference becomes 1536x500.
		dialogPanel.setPreferredSize(new Dimension(
				Math.min(size.width, Math.round(screen.width * screenFraction)),
				Math.min(size.height, Math.round(screen.height * screenFraction))));
	}

	static Rectangle getScreenBounds(GraphicsConfiguration graphicsConfiguration) {
		return graphicsConfiguration != null ? graphicsConfiguration.getBounds()
				: new Rectangle(java.awt.Toolkit.getDefaultToolkit().getScreenSize());
	}
}
