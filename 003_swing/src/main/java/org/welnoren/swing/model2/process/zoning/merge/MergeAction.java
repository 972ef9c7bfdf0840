/*
 * Runs the merge computation on a ZoningProcess when triggered, showing a wait cursor meanwhile
 * and an exception dialog, parented to the source's window, if it fails.
 */
package org.welnoren.swing.model2.process.zoning.merge;

import java.awt.Cursor;
import java.awt.event.ActionEvent;

import org.welnoren.model2.process.zoning.ZoningProcess;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.action.AbstractPerformableAction;
import org.util.swing.dialog.JOptionPaneException;

public class MergeAction extends AbstractPerformableAction {

	private final ZoningProcess zoningProcess;

	public MergeAction(ZoningProcess zoningProcess) {
		super("Perform merge");
		this.zoningProcess = zoningProcess;
	}

	@Override
	public boolean isActionPerformed(ActionEvent e) {
		try {
			WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);
			zoningProcess.computeMergeProcess();
			// After success the action turns itself off, so the merge is not rerun on unchanged
			// input; edits to the merge fields turn it back on through MergeDocumentListener.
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
