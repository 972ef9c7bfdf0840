/*
 * Runs the cleanup process from a button under a wait cursor, and passes the user on to the
 * summary action once the run succeeds.
 */
package org.welnoren.swing.model2.process.geovit.cleanup;

import java.awt.Cursor;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

import org.welnoren.model2.process.geovit.cleanup.CleanupProcess;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;

public class CleanupAction extends AbstractAction {

	private final CleanupProcess cleanupProcess;
	private final Action cleanupSummaryAction;

	public CleanupAction(CleanupProcess cleanupProcess,
			Action cleanupSummaryAction) {
		super("Perform cleanup");
		this.cleanupProcess = cleanupProcess;
		this.cleanupSummaryAction = cleanupSummaryAction;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);
			cleanupProcess.cleanup();
			// This is reached only if cleanup returned normally: the action turns itself off and
			// enables the summary. On an exception both actions keep their state and the error
			// goes to a dialog, and finally always restores the cursor.
			setEnabled(false);
			cleanupSummaryAction.setEnabled(true);
		} catch (Exception exception) {
			JOptionPaneException.showExceptionDialog(
					SwingUtilities.getWindowAncestor(e.getSource()),
					exception);
		} finally {
			WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
		}
	}
}
