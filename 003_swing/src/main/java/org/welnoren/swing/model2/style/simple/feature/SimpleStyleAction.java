/*
 * Action that opens a modal color chooser, starting from a feature style's current color. It
 * connects three handlers: live updates from the selection model, an OK handler that writes the
 * final color, and a cancel handler that restores the color the style had when the action fired.
 */
package org.welnoren.swing.model2.style.simple.feature;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.JColorChooser;
import javax.swing.JDialog;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.style.simple.feature.FeatureSimpleStyle;
import org.util.swing.SwingUtilities;

public class SimpleStyleAction extends AbstractAction {

	private final FeatureSimpleStyle featureSimpleStyle;

	@Override
	public void actionPerformed(ActionEvent e) {
		JColorChooser colorChooser = new JColorChooser(
				featureSimpleStyle.getColor());
		colorChooser.getSelectionModel().addChangeListener(
				new ColorChangeHandler(featureSimpleStyle));
		ActionListener okActionListener = new OkActionHandler(featureSimpleStyle,
				colorChooser);
		// This is created before the dialog opens, so the color it captures is the one from before
		// any edits.
		ActionListener cancelActionListener = new CancelActionHandler(
				featureSimpleStyle);
		JDialog dialog = JColorChooser.createDialog(
				SwingUtilities.getWindowAncestor(e.getSource()),
				WelnorenLocale.getWelnorenString("ChooseColor.text"), true,
				colorChooser, okActionListener, cancelActionListener);

		// The dialog is modal, so this call blocks until OK or cancel closes it.
		dialog.setVisible(true);
	}

	public SimpleStyleAction(FeatureSimpleStyle featureSimpleStyle) {
		super();
		this.featureSimpleStyle = featureSimpleStyle;
	}

}
