package org.util.swing.dialog.callback;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;

import org.util.swing.dialog.JDialogPanel;

/**
 * Gives a component of the dialog a preferred size covering the given fraction of the screen
 * area, with the given width/height ratio.
 */
public class DialogScreenComponentResizer implements DialogCallback {

	private final Component component;
	private final float aspectRatio;
	private final float screenFraction;

	public DialogScreenComponentResizer(Component component, float aspectRatio, float screenFraction) {
		this.component = component;
		this.aspectRatio = aspectRatio;
		this.screenFraction = screenFraction;
	}

	@Override
	public void call(JDialogPanel dialogPanel) {
		Rectangle screen = DialogCropper.getScreenBounds(dialogPanel.getGraphicsConfiguration());
		double height = Math.sqrt(screenFraction * screen.getWidth() * screen.getHeight() / aspectRatio);
		component.setPreferredSize(new Dimension((int) Math.round(height * aspectRatio),
				(int) Math.round(height)));
	}
}
