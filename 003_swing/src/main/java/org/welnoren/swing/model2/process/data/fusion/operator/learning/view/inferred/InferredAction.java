/*
 * Swing action that shows the observed-versus-inferred chart of a learning process in a modal
 * dialog. On each trigger it sets a wait cursor, builds a new DefaultInferredAdapter, binds it
 * into a JPanelInferred and shows that panel in an option dialog over the source's window. It
 * releases the adapter once the dialog is gone. Any throwable is reported in an exception dialog,
 * and the default cursor is restored in every case.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.learning.view.inferred;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.Collections;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.data.fusion.operator.learning.Learning;
import org.welnoren.model2.process.data.fusion.operator.learning.LearningProcess;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;

/**
 * The inferred action of the learning process.
 * 
 */

public class InferredAction extends AbstractAction {

	private final LearningProcess learningProcess;

	private final Learning learning;

	/**
	 * Constructor of the class.
	 * 
	 * @param learningProcess
	 * @param learning
	 */

	public InferredAction(LearningProcess learningProcess, Learning learning) {
		// The localized name also becomes the dialog title through getValue(Action.NAME).
		super(WelnorenLocale.getWelnorenString("InferredObserved.text"));
		this.learningProcess = learningProcess;
		this.learning = learning;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */

	public void actionPerformed(ActionEvent e) {
		try {
			// The adapter builds the whole chart in its constructor, so the wait cursor covers
			// that work.
			WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);
			InferredAdapter inferredAdapter = new DefaultInferredAdapter(
					learningProcess, learning);
			try {
				JPanelInferred panelInferred = new JPanelInferred();
				panelInferred.bindInferredAdapter(inferredAdapter);
				// The option dialog blocks until the user closes it, so the release below follows
				// the closing.
				JOptionPane.showOptionDialog(
						SwingUtilities.getWindowAncestor(e
								.getSource()), panelInferred,
						(String) getValue(Action.NAME),
						JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE,
						null, null, null);
			} finally {
				if (Collections.singletonList(inferredAdapter).get(0) != null) {
					// Sits inside finally, so the adapter is released even when building the panel
					// or showing the dialog throws.
					inferredAdapter.release();
				}
			}
		} catch (Throwable throwable) {
			// Catches any Throwable, including a failure while constructing the adapter, and shows
			// it over the source's window.
			JOptionPaneException.showExceptionDialog(SwingUtilities
				.getWindowAncestor(e.getSource()), throwable);
		} finally {
			// Restored in finally, so a failure never leaves the wait cursor set.
			WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
		}
	}
}
