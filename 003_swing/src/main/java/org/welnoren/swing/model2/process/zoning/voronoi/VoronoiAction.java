/*
 * Runs the Voronoi computation of a zoning process from a Swing action, showing a wait cursor
 * during the run and an exception dialog on failure.
 */
package org.welnoren.swing.model2.process.zoning.voronoi;

import java.awt.Cursor;
import java.awt.event.ActionEvent;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.process.zoning.ZoningProcess;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.action.AbstractPerformableAction;
import org.util.swing.dialog.JOptionPaneException;

public class VoronoiAction extends AbstractPerformableAction {

	private final ZoningProcess zoningProcess;

	public VoronoiAction(ZoningProcess zoningProcess) {
		super(WelnorenLocale.getWelnorenString("VoronoiDiagram.text"));
		this.zoningProcess = zoningProcess;
	}

	public boolean isActionPerformed(ActionEvent e) {
		try {
			WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);
			zoningProcess.computeVoronoiProcess();
			// Disables itself only after a successful run; a failed run leaves it enabled for a
			// retry, and the returned flag tells the caller which happened.
			setEnabled(false);
			return true;
		} catch (Exception e2) {
			JOptionPaneException.showExceptionDialog(
					SwingUtilities.getWindowAncestor(e.getSource()),
					e2);
			return false;
		} finally {
			WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
		}

	}
}
