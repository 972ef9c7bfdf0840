/*
 * Menu action that opens the GeoVIT dialog. Each click builds a fresh GeoVIT model, fetches a
 * GeoVIT process bean, wraps both in a process adapter and binds that adapter to a new panel. A
 * controller then attaches to the adapter and the panel, and the panel is shown in a blocking
 * option dialog. Nested finally blocks release the controller, the adapter and the process, in
 * that order, whether the dialog closed normally or something threw.
 */
package org.welnoren.swing.model2.process.geovit;

import java.awt.Cursor;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.welnoren.model2.algorithm.geovit.GeoVIT;
import org.welnoren.model2.algorithm.geovit.GeoVITModel;
import org.welnoren.model2.algorithm.geovit.GeoVITPreferences;
import org.welnoren.model2.process.geovit.GeoVITProcess;
import org.welnoren.swing.model2.process.geovit.controller.DefaultGeoVITController;
import org.welnoren.swing.model2.process.geovit.controller.GeoVITController;
import org.util.spring.BeanProvider;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;

public class GeoVITAction extends AbstractAction {

	public GeoVITAction() {
		super("GeoVIT");
		// The enabled state is read from the preferences once, when the action is constructed.
		setEnabled(GeoVITPreferences.isGeoVITEnabled());
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);
			GeoVIT geoVIT = new GeoVITModel();
			final GeoVITProcess geoVITProcess = BeanProvider.getBean("geoVITProcess", GeoVITProcess.class, new Object[0]);
			// Each try opens right after its resource is obtained, so if a later constructor
			// throws, only the resources already created are released. For example, a failure
			// building the adapter releases just the process.
			try {
				final GeoVITProcessAdapter geoVITProcessAdapter = new DefaultGeoVITProcessAdapter(geoVITProcess, geoVIT);
				try {
					final JPanelGeoVITProcess panelGeoVITProcess = new JPanelGeoVITProcess();
					panelGeoVITProcess.bindGeoVITProcessAdapter(geoVITProcessAdapter);
					final GeoVITController geoVitController = new DefaultGeoVITController(geoVITProcessAdapter, geoVITProcess, geoVIT);
					try {
						geoVitController.control(geoVITProcessAdapter);
						geoVitController.control(panelGeoVITProcess);
						// Blocks until the user closes the dialog. The title is the action name,
						// and with a null options array the buttons come from DEFAULT_OPTION.
						int result = JOptionPane.showOptionDialog(
								SwingUtilities.getWindowAncestor(e.getSource()), 
								panelGeoVITProcess, 
								(String) getValue(Action.NAME), 
								JOptionPane.DEFAULT_OPTION,
								JOptionPane.PLAIN_MESSAGE, 
								null, 
								null, 
								null);
						if (result == JOptionPane.OK_OPTION) {
						}
					} finally {
						if (geoVitController != null) {
							geoVitController.release();
						}
					}
				} finally {
					if (geoVITProcessAdapter != null) {
						geoVITProcessAdapter.release();
					}
				}
			} finally {
				if (geoVITProcess != null) {
					geoVITProcess.release();
				}
			}
		} catch (Exception exception) {
			// Any exception ends up here, including one thrown by a release call in the finally
			// blocks above, and is shown in a dialog over the source's window.
			JOptionPaneException.showExceptionDialog(SwingUtilities.getWindowAncestor(e.getSource()), exception);
		} finally {
			WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
		}
	}
}
