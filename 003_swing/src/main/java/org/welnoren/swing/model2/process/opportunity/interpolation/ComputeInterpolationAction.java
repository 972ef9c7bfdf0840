/*
 * Runs the opportunity process's interpolation computation when a bound Swing control fires. A
 * wait cursor shows on the source component while it runs. The action disables itself after a
 * successful run, and any exception is reported in a dialog over the source's window.
 */
package org.welnoren.swing.model2.process.opportunity.interpolation;

import java.awt.Cursor;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.process.opportunity.OpportunityProcess;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;

public class ComputeInterpolationAction extends AbstractAction {

	private final OpportunityProcess opportunityProcess;

	public ComputeInterpolationAction(OpportunityProcess opportunityProcess) {
		super(WelnorenLocale.getWelnorenString("Compute.text"));
		this.opportunityProcess = opportunityProcess;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			// The wait cursor is set before the computation, which may run long, and the finally
			// block puts the default cursor back even when the computation throws.
			WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);
			opportunityProcess.computeInterpolation();
			// Done: an action queue goes on only past the dependencies that disabled themselves.
			setEnabled(false);
		} catch (Exception exception) {
			// Exceptions are shown rather than propagated, and setEnabled(false) is skipped on
			// failure, so the action stays enabled and the user can retry.
			JOptionPaneException.showExceptionDialog(SwingUtilities
					.getWindowAncestor(e.getSource()), exception);
		} finally {
			WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
		}
	}

}
