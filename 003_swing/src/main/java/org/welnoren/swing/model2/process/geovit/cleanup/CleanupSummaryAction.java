/*
 * Opens the cleanup process's summary file with the desktop's default application, under a wait
 * cursor.
 */
package org.welnoren.swing.model2.process.geovit.cleanup;

import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.welnoren.model2.process.geovit.cleanup.CleanupProcess;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;

public class CleanupSummaryAction extends AbstractAction {

	private final CleanupProcess cleanupProcess;

	public CleanupSummaryAction(CleanupProcess cleanupProcess) {
		super("Open cleanup summary");
		this.cleanupProcess = cleanupProcess;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);
			Desktop desktop = Desktop.getDesktop();
			// Where OPEN is unsupported, nothing happens and no message appears. Exceptions from
			// getDesktop or open, for example for a summary file that does not exist, go to the
			// exception dialog.
			if (desktop.isSupported(Desktop.Action.OPEN)) {
				desktop.open(cleanupProcess.getSummaryFile());
			}
		} catch (Exception exception) {
			JOptionPaneException.showExceptionDialog(
					SwingUtilities.getWindowAncestor(e.getSource()),
					exception);
		} finally {
			WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
		}
	}
}
