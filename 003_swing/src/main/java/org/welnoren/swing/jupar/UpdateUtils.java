/*
 * Runs the application's self-update from Swing. At startup, checkWelnoRenUpdateAtStartup reads
 * the update settings and asks a checker whether a newer snapshot or release exists. If one does,
 * it shows a plain option dialog holding a JPanelUpdate bound to an update adapter, and releases
 * that adapter once the dialog closes. updateWelnoRen runs the download, close and update on a
 * separate thread while a modal progress dialog follows the process's state. When the thread ends,
 * it disposes the dialog and releases the process adapter.
 */
package org.welnoren.swing.jupar;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.util.Collections;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.jupar.DefaultUpdate;
import org.welnoren.jupar.Update;
import org.welnoren.jupar.checker.Checker;
import org.welnoren.jupar.checker.DefaultChecker;
import org.welnoren.jupar.process.DefaultProcess;
import org.welnoren.swing.jupar.process.DefaultProcessAdapter;
import org.welnoren.swing.jupar.process.JPanelProcess;
import org.welnoren.swing.jupar.process.ProcessAdapter;
import org.welnoren.swing.jupar.process.ProcessRunnable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.util.awt.event.Performable;

public class UpdateUtils {

	/**
	 * Calls setVisible on the event thread; for a modal dialog, setVisible(true) does not return
	 * until the dialog is disposed.
	 */
	private static final class VisibleRunnable implements Runnable {

		private final JDialog dialog;

		@Override
		public void run() {
			dialog.setVisible(true);
		}

		public VisibleRunnable(JDialog dialog) {
			this.dialog = dialog;
		}

	}

	private static final Logger LOGGER = LoggerFactory.getLogger(UpdateUtils.class);

	/**
	 * Does nothing when isCheckAtStartup is false. Any exception from the check or the dialog is
	 * logged and swallowed here, so a failed update check does not stop the caller.
	 */
	public static void checkWelnoRenUpdateAtStartup(Window window, Performable close,
			Map<String, String> environment) {
		try {
			Update update = new DefaultUpdate();
			if (update.isCheckAtStartup()) {
				Checker checker = new DefaultChecker();
				LOGGER.info("WelnoRen is updatable to SNAPSHOT = {}", checker.isUpdatableToSnapshot());
				LOGGER.info("WelnoRen is updatable to release = {}", checker.isUpdatableToRelease());
				// isCheckSnapshot decides which answer counts. The two log lines above only report
				// both answers, whatever the setting.
				boolean updatable = checker.isUpdatable(update.isCheckSnapshot());
				LOGGER.info("WelnoRen is updatable = {}", updatable);
				if (updatable) {
					UpdateAdapter updateAdapter = new DefaultUpdateAdapter(update, checker,
							close, environment);
					try {
						JPanelUpdate panelUpdate = new JPanelUpdate();
						panelUpdate.bindUpdateAdapter(updateAdapter);
						// showOptionDialog blocks until the user closes the pane, so the finally
						// block releases the adapter only after the panel is no longer shown. No
						// option texts are passed, so DEFAULT_OPTION gives the pane's standard
						// button.
						JOptionPane.showOptionDialog(window, panelUpdate,
								WelnorenLocale.getWelnorenString("CheckUpdate.text"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, null,
								null, null);
					} finally {
						if (Collections.singletonList(updateAdapter).get(0) != null) {
							updateAdapter.release();
						}
					}
				}
			}
		} catch (Exception exception) {
			LOGGER.error("Error checking WelnoRen update", exception);
		}
	}

	/**
	 * Builds the modal progress dialog. Any owner that is not a Frame goes to the Dialog branch. A
	 * null owner also goes there and yields an ownerless dialog.
	 */
	private static JDialog createDialog(java.awt.Window owner, String title,
			Component component) {
		JDialog dialog;
		if (owner instanceof Frame) {
			dialog = new JDialog((Frame) owner, title, true);
		} else {
			dialog = new JDialog((Dialog) owner, title, true);
		}
		dialog.add(component);
		// The user cannot close the progress dialog; updateWelnoRen disposes it once the process
		// thread has ended.
		dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		dialog.setResizable(false);
		// The size is set before setLocationRelativeTo, so centring uses the final 300 by 80 size.
		dialog.setSize(300, 80);
		dialog.setLocationRelativeTo(owner);
		return dialog;
	}

	/**
	 * The calling thread waits in join until every phase has run. The panel and the runnable share
	 * the same Process, so the dialog's rows follow the phase the worker thread is in.
	 */
	public static void updateWelnoRen(Update update, Checker checker, Window owner,
			Performable close, Map<String, String> environment) {
		org.welnoren.jupar.process.Process process = new DefaultProcess(update, checker, close, environment);
		ProcessAdapter processAdapter = new DefaultProcessAdapter(process);
		try {
			JPanelProcess panelProcess = new JPanelProcess();
			panelProcess.bindProcessAdapter(processAdapter);
			JDialog dialog = createDialog(owner,
					WelnorenLocale.getWelnorenString("UpdatingWelnoRen.text"), panelProcess);
			// Showing the modal dialog on the event thread keeps this thread free to start and
			// join the process thread.
			EventQueue.invokeLater(new VisibleRunnable(dialog));
			// The owner is handed to the runnable so its error dialog has a parent window.
			Thread processThread = new Thread(new ProcessRunnable(process, owner));
			try {
				processThread.start();
				processThread.join();
			} catch (InterruptedException exception) {
				LOGGER.error("Error updating WelnoRen", exception);
			} finally {
				// Disposing closes the dialog and lets the blocked setVisible call return, even
				// after an interruption. Queued after the show, so it cannot run first.
				EventQueue.invokeLater(dialog::dispose);
			}
		} finally {
			// The adapter is released whether the process ended normally, was interrupted or
			// threw, which detaches it from the process.
			if (Collections.singletonList(processAdapter).get(0) != null) {
				processAdapter.release();
			}
		}
	}

}
