/*
 * Swing action that lets the user pick a coordinate system for the ValueModel given to its
 * constructor. Each time it fires, it builds a fresh CoordinateSystemChooserModel and wraps it,
 * together with that ValueModel, in a DefaultCoordinateSystemChooserAdapter. It then binds a
 * JPanelCoordinateSystemChooser to the adapter and shows the panel in an option dialog whose
 * buttons come from the adapter. The adapter is released once the dialog returns or fails, and any
 * exception is reported in an exception dialog.
 */
package org.welnoren.swing.model2.coordinate_system.chooser;

import com.jgoodies.binding.value.ValueModel;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.Collections;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.coordinate_system.chooser.CoordinateSystemChooser;
import org.welnoren.model2.coordinate_system.chooser.CoordinateSystemChooserModel;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;

public class CoordinateSystemChooserAction extends AbstractAction {

	/**
	 * Caller's model that the adapter links to the chooser; every dialog opened by this action is
	 * wired to this same model.
	 */
	private final ValueModel coordinateSystemModel;

	public CoordinateSystemChooserAction(ValueModel coordinateSystemModel) {
		super(WelnorenLocale.getWelnorenString("Select.text") + "...");
		this.coordinateSystemModel = coordinateSystemModel;
	}

	public void actionPerformed(ActionEvent e) {
		try {
			// The outer finally restores the default cursor after success, after a failure and
			// after the early return in the catch block alike.
			WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);
			CoordinateSystemChooser coordinateSystemChooser = new CoordinateSystemChooserModel();
			final CoordinateSystemChooserAdapter coordinateSystemChooserAdapter = new DefaultCoordinateSystemChooserAdapter(
					coordinateSystemChooser, coordinateSystemModel);
			try {
				final JPanelCoordinateSystemChooser panelCoordinateSystemChooser = new JPanelCoordinateSystemChooser();
				panelCoordinateSystemChooser
						.bindCoordinateSystemChooserAdapter(coordinateSystemChooserAdapter);
				// Blocks until the dialog closes. The returned option is not read here, so any
				// result has to travel through the adapter's bindings.
				JOptionPane.showOptionDialog(
						SwingUtilities.getWindowAncestor(e.getSource()),
						panelCoordinateSystemChooser,
						WelnorenLocale
								.getWelnorenString("SelectCoordinateSystem.text"),
						JOptionPane.OK_CANCEL_OPTION,
						JOptionPane.PLAIN_MESSAGE, null,
						coordinateSystemChooserAdapter.getOptions(),
						coordinateSystemChooserAdapter.getInitialOption());
			} finally {
				// Releases the adapter's listeners even when building the panel or showing the
				// dialog throws, before the outer catch reports the error.
				for (CoordinateSystemChooserAdapter csca : Collections
						.singletonList(coordinateSystemChooserAdapter)) {
					if (csca != null) {
						csca.release();
					}
				}
			}
		} catch (Exception exception) {
			// The error dialog is parented to the window that holds the event source, just as the
			// option dialog was.
			JOptionPaneException.showExceptionDialog(SwingUtilities
					.getWindowAncestor(e.getSource()), exception);
			return;
		} finally {
			WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
		}
	}
}
