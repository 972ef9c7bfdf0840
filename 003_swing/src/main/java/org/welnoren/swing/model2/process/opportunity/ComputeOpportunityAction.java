/*
 * Runs OpportunityProcess.computeOpportunity from a Swing action and reports through
 * isActionPerformed whether it succeeded. Any exception is shown in a dialog over the window
 * holding the event source, and the default cursor comes back in every case.
 */
package org.welnoren.swing.model2.process.opportunity;

import java.awt.Cursor;
import java.awt.event.ActionEvent;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.process.opportunity.OpportunityProcess;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.action.AbstractPerformableAction;
import org.util.swing.dialog.JOptionPaneException;

/**
 * Computes the opportunity index of the process, with a wait cursor.
 */
public class ComputeOpportunityAction extends AbstractPerformableAction {

	private final OpportunityProcess opportunityProcess;

	public ComputeOpportunityAction(OpportunityProcess opportunityProcess) {
		super(WelnorenLocale.getWelnorenString("Compute.text"));
		this.opportunityProcess = opportunityProcess;
	}

	@Override
	public boolean isActionPerformed(ActionEvent e) {
		try {
			WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);
			opportunityProcess.computeOpportunity();
			// True only when computeOpportunity returned without throwing; on failure false is
			// returned after the error dialog.
			return true;
		} catch (Exception exception) {
			JOptionPaneException.showExceptionDialog(SwingUtilities.getWindowAncestor(e.getSource()), exception);
			return false;
		} finally {
			WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
		}
	}
}
