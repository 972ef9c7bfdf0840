/*
 * Swing action that opens the process's summary file with the desktop's default application. It
 * shows a wait cursor meanwhile and reports any exception in an error dialog over the source's
 * window.
 */
package org.welnoren.swing.model2.process.geovit.interpolation;

import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.welnoren.model2.process.geovit.interpolation.InterpolationProcess;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;

public class InterpolationSummaryAction extends AbstractAction {

	private final InterpolationProcess interpolationProcess;

	public InterpolationSummaryAction(InterpolationProcess interpolationProcess) {
		super("Open interpolation summary");
		this.interpolationProcess = interpolationProcess;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);
			// Desktop.getDesktop throws UnsupportedOperationException where desktop integration is
			// missing; the catch below turns that into an error dialog.
			Desktop desktop = Desktop.getDesktop();
			// If OPEN is not supported, the action does nothing and shows no message.
			if (desktop.isSupported(Desktop.Action.OPEN)) {
				// open throws if the file does not exist or cannot be opened, and that too ends in
				// the error dialog.
				desktop.open(interpolationProcess.getSummaryFile());
			}
		}
		catch (Exception exception) {
			JOptionPaneException.showExceptionDialog(SwingUtilities
					.getWindowAncestor(e.getSource()), exception);
			return;
		}
		finally {
			WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
		}
	}
}
