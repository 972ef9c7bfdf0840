/*
 * Menu action that opens a modal dialog showing the error chart for a learning process. Each run
 * builds a fresh DefaultErrorAdapter and JPanelError and keeps a wait cursor on the source until
 * it finishes. The adapter is released once the dialog closes. Any Throwable is shown in an
 * exception dialog instead of propagating from the event handler.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.learning.view.error;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.Collections;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.data.fusion.operator.learning.Learning;
import org.welnoren.model2.process.data.fusion.operator.learning.LearningProcess;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;

public class ErrorAction extends AbstractAction {

	private final LearningProcess learningProcess;

	private final Learning learning;

	public ErrorAction(LearningProcess learningProcess, Learning learning) {
		super(WelnorenLocale.getWelnorenString("ErrorObserved.text"));
		this.learningProcess = learningProcess;
		this.learning = learning;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);
			final ErrorAdapter errorAdapter = new DefaultErrorAdapter(
					learningProcess, learning);
			try {
				final JPanelError panelError = new JPanelError();
				panelError.bindErrorAdapter(errorAdapter);
				// The dialog is modal and blocks here until it is closed. Its title is this
				// action's localized name, and DEFAULT_OPTION gives it a single OK button.
				JOptionPane.showOptionDialog(
						SwingUtilities.getWindowAncestor(e.getSource()),
						panelError, (String) getValue(NAME),
						JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE,
						null, null, null);
			} finally {
				if (Collections.singletonList(errorAdapter).get(0) != null) {
					errorAdapter.release();
				}
			}
		} catch (Throwable throwable) {
			JOptionPaneException.showExceptionDialog(
					SwingUtilities.getWindowAncestor(e.getSource()), throwable);
		} finally {
			// This runs on every path, including failures, so the cursor does not stay on wait.
			WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
		}
	}

}
