/*
 * Swing action that runs the data fusion of the process given at construction, showing a wait
 * cursor during the call and an exception dialog on failure.
 */
package org.welnoren.swing.model2.process.data.fusion.perform;

import java.awt.Cursor;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.process.data.fusion.DataFusionProcess;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;

public class PerformAction extends AbstractAction {
	private final DataFusionProcess dataFusionProcess;

	/**
	 * The label comes from the localized "PerformDataFusion.text" resource, and the process is
	 * kept for every later click.
	 */
	public PerformAction(DataFusionProcess dataFusorProcess) {
		super(WelnorenLocale.getWelnorenString("PerformDataFusion.text"));
		this.dataFusionProcess = dataFusorProcess;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);
			dataFusionProcess.performFusion();
			// This line is reached only when performFusion returns normally, so a failed fusion
			// leaves the action enabled for another try, while a successful one cannot be repeated
			// from this action.
			setEnabled(false);
		} catch (Exception exception) {
			JOptionPaneException.showExceptionDialog(SwingUtilities.getWindowAncestor(e.getSource()), exception);
		} finally {
			// Runs on success and on failure, so the wait cursor set above is always reset.
			WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
		}
	}
}
