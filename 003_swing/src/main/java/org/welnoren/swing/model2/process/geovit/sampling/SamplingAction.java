/*
 * Action named Perform sampling that calls SamplingProcess.sample with a wait cursor on the event
 * source. An exception is shown in a dialog over the source's window instead of propagating, and
 * the finally block puts the default cursor back whether sampling succeeded or failed.
 */
package org.welnoren.swing.model2.process.geovit.sampling;

import java.awt.Cursor;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.welnoren.model2.process.geovit.sampling.SamplingProcess;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;

/**
 * Draws the samples of the sampling process, with a wait cursor.
 */
public class SamplingAction extends AbstractAction {

	private final SamplingProcess samplingProcess;

	public SamplingAction(SamplingProcess samplingProcess) {
		super("Perform sampling");
		this.samplingProcess = samplingProcess;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);
			samplingProcess.sample();
		} catch (Exception exception) {
			JOptionPaneException.showExceptionDialog(SwingUtilities.getWindowAncestor(e.getSource()), exception);
		} finally {
			WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
		}
	}
}
