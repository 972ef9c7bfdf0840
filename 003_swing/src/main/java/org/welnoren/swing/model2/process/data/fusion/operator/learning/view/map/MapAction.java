/*
 * Swing action that shows the map of a learning process in a modal dialog. On each trigger it sets
 * a wait cursor, builds a new DefaultMapAdapter from the stored process and feature source, binds
 * it into a JPanelMap and shows that panel in an option dialog over the source's window. It
 * releases the adapter when the dialog is gone. Any throwable is shown in an exception dialog, and
 * the default cursor is restored in every case.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.learning.view.map;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.Collections;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.process.data.fusion.operator.learning.LearningProcess;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;

/**
 * The map action of the learning process.
 * 
 */

public class MapAction extends AbstractAction {

	private final LearningProcess learningProcess;

	private final FeatureSource featureSource;

	/**
	 * Constructor of the class.
	 * 
	 * @param learningProcess
	 * @param featureSource
	 */

	public MapAction(LearningProcess learningProcess, FeatureSource featureSource) {
		// The localized name doubles as the dialog title through getValue(Action.NAME).
		super(WelnorenLocale.getWelnorenString("Map.text"));
		this.learningProcess = learningProcess;
		this.featureSource = featureSource;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */

	public void actionPerformed(ActionEvent e) {
		try {
			WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);
			MapAdapter mapAdapter = new DefaultMapAdapter(learningProcess,
					featureSource);
			try {
				JPanelMap panelMap = new JPanelMap();
				panelMap.bindMapAdapter(mapAdapter);
				// Blocks until the dialog is closed; the bound style and export buttons can be
				// used while it is open.
				JOptionPane.showOptionDialog(SwingUtilities.getWindowAncestor(e
						.getSource()), panelMap, (String) getValue(Action.NAME),
						JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE,
						null, null, null);
			} finally {
				if (Collections.singletonList(mapAdapter).get(0) != null) {
					// Sits in finally, so the map pane adapter is released whether the dialog
					// returns normally or throws.
					mapAdapter.release();
				}
			}
		} catch (Throwable throwable) {
			// Any Throwable, including one thrown while building the adapter, is reported in a
			// dialog over the source's window.
			JOptionPaneException.showExceptionDialog(SwingUtilities
					.getWindowAncestor(e.getSource()), throwable);
		} finally {
			// Restored in finally, so the wait cursor never stays set after a failure.
			WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
		}
	}
}
