/*
 * Runs the update phases in order on the thread it is given: download, then close the application,
 * then apply the update. The update is applied only if close returns true.
 */
package org.welnoren.swing.jupar.process;

import java.awt.Window;
import java.awt.event.ActionEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.util.swing.dialog.JOptionPaneException;

public class ProcessRunnable implements Runnable {

	private final org.welnoren.jupar.process.Process process;
	private final Window owner;

	private static final Logger LOGGER = LoggerFactory.getLogger(ProcessRunnable.class);

	@Override
	public void run() {
		try {
			process.download();
			// close receives an ActionEvent whose source is the owner window, with id 0 and an
			// empty command string. Its boolean result gates the update step.
			if (process.close(new ActionEvent(owner,
					0, ""))) {
				process.update();
			}
		} catch (Exception exception) {
			LOGGER.error("Error updating WelnoRen", exception);
			JOptionPaneException.showExceptionDialog(owner, exception);
		}
	}

	public ProcessRunnable(org.welnoren.jupar.process.Process process, Window owner) {
		super();
		this.process = process;
		this.owner = owner;
	}

}
