/*
 * Runs the neighborhood computation on a ZoningProcess when triggered, showing a wait cursor
 * during the work and an exception dialog, parented to the source's window, on failure.
 */
package org.welnoren.swing.model2.process.zoning.neighborhood;

import java.awt.Cursor;
import java.awt.event.ActionEvent;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.process.zoning.ZoningProcess;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.action.AbstractPerformableAction;
import org.util.swing.dialog.JOptionPaneException;

public class NeighborhoodAction extends AbstractPerformableAction {

	private final ZoningProcess zoningProcess;

	public NeighborhoodAction(ZoningProcess zoningProcess) {
		// The label comes from the localized Welnoren resources.
		super(WelnorenLocale.getWelnorenString("ComputeNeighborhood.text"));
		this.zoningProcess = zoningProcess;
	}

	@Override
	public boolean isActionPerformed(ActionEvent e) {
		try {
			WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);
			zoningProcess.computeNeighborhoodProcess();
			// After success the action turns itself off, so the computation is not rerun on
			// unchanged input; NeighborhoodDocumentListener turns it back on when the neighborhood
			// input is edited.
			setEnabled(false);
			return true;
		} catch (Exception exception) {
			JOptionPaneException.showExceptionDialog(SwingUtilities
					.getWindowAncestor(e.getSource()), exception);
			return false;
		} finally {
			WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
		}
	}
}
