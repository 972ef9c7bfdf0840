/*
 * Swing action that runs computeFusionProcess on the ZoningProcess it was given and reports
 * success through its boolean result. Errors appear in a dialog over the event source's window,
 * and the default cursor is restored in every case.
 */
package org.welnoren.swing.model2.process.zoning.fusion;

import java.awt.Cursor;
import java.awt.event.ActionEvent;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.process.zoning.ZoningProcess;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.action.AbstractPerformableAction;
import org.util.swing.dialog.JOptionPaneException;

/**
 * Computes the fusion step on the buffered zoning process; disabled after a success until the
 * fusion settings change.
 */
public class FusionAction extends AbstractPerformableAction {

	private final ZoningProcess zoningProcess;

	public FusionAction(ZoningProcess zoningProcess) {
		super(WelnorenLocale.getWelnorenString("ComputeFusion.text"));
		this.zoningProcess = zoningProcess;
	}

	@Override
	public boolean isActionPerformed(ActionEvent e) {
		try {
			WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);
			zoningProcess.computeFusionProcess();
			// Reached only when the computation returned normally; a failure leaves the action
			// enabled so it can be run again.
			setEnabled(false);
			return true;
		} catch (Exception exception) {
			JOptionPaneException.showExceptionDialog(SwingUtilities.getWindowAncestor(e.getSource()), exception);
			return false;
		} finally {
			WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
		}
	}
}
