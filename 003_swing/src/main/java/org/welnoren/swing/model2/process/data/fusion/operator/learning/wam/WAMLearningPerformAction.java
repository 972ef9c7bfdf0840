/*
 * Action behind the panel's perform button. It copies the process's learned weights into the given
 * WAM, installs that WAM as the process's operator and runs inference. A wait cursor shows
 * meanwhile, and any exception opens an error dialog.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.learning.wam;

import java.awt.Cursor;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.data.fusion.operator.wam.WAM;
import org.welnoren.model2.process.data.fusion.operator.learning.LearningProcess;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;

public class WAMLearningPerformAction extends AbstractAction {

	private final LearningProcess learningProcess;

	private final WAM wam;

	public WAMLearningPerformAction(LearningProcess learningProcess, WAM wam) {
		super(WelnorenLocale.getWelnorenString("Learning.text"));
		this.learningProcess = learningProcess;
		this.wam = wam;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);
			// The weights are written before setOperator, so the process receives an operator that
			// already carries them; if getWAMWeights throws, neither the WAM nor the operator
			// changes.
			wam.setWeights(learningProcess.getWAMWeights());
			learningProcess.setOperator(wam);
			learningProcess.performInference();
		} catch (Exception exception) {
			JOptionPaneException.showExceptionDialog(SwingUtilities.getWindowAncestor(e
					.getSource()), exception);
		} finally {
			WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
		}

	}

}
