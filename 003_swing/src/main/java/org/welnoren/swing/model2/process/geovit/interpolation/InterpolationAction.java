/*
 * Swing action that runs the interpolation on its process and shows a wait cursor while it works.
 * It is a one-shot run: on success it disables itself and enables the summary action it was given.
 * On any exception it shows an error dialog over the source's window and leaves both actions'
 * enabled states unchanged.
 */
package org.welnoren.swing.model2.process.geovit.interpolation;

import java.awt.Cursor;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

import org.welnoren.model2.process.geovit.interpolation.InterpolationProcess;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;

public class InterpolationAction extends AbstractAction {

	private final InterpolationProcess interpolationProcess;
	private final Action interpolationSummaryAction;

	public InterpolationAction(InterpolationProcess interpolationProcess,
			Action interpolationSummaryAction) {
		super("Perform interpolation");
		this.interpolationProcess = interpolationProcess;
		this.interpolationSummaryAction = interpolationSummaryAction;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			// e.getSource() is used both to set the cursor and to find the parent window for the
			// error dialog.
			WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);
			interpolationProcess.interpolate();
			// Disabling happens only after interpolate returns normally, so a failed run leaves
			// the action enabled for another attempt.
			setEnabled(false);
			interpolationSummaryAction.setEnabled(true);
		}
		catch (Exception exception) {
			JOptionPaneException.showExceptionDialog(SwingUtilities
					.getWindowAncestor(e.getSource()), exception);
			return;
		}
		finally {
			// Runs even after the return in the catch block, so the cursor is always reset.
			WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
		}
	}
}
