/*
 * Button action that runs OWA learning. It copies the weights computed by the learning process
 * into the given OWA, sets that OWA as the process operator and performs inference. A wait cursor
 * shows while it runs, and an error dialog appears on any exception.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.learning.owa;

import java.awt.Cursor;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.data.fusion.operator.owa.OWA;
import org.welnoren.model2.process.data.fusion.operator.learning.LearningProcess;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;

public class OWALearningPerformAction extends AbstractAction {

    private final LearningProcess learningProcess;
    private final OWA owa;

    public OWALearningPerformAction(LearningProcess learningProcess, OWA owa) {
        super(WelnorenLocale.getWelnorenString("Learning.text"));
        this.learningProcess = learningProcess;
        this.owa = owa;
    }

    public void actionPerformed(ActionEvent e) {
        try {
            WindowUtilities
                    .setCursor(e.getSource(), Cursor.WAIT_CURSOR);
            // The weights are set before setOperator, so the process receives an OWA that already
            // holds the learned weights. If getOWAWeights throws, neither the operator nor the
            // inference is touched.
            owa.setWeights(learningProcess.getOWAWeights());
            learningProcess.setOperator(owa);
            learningProcess.performInference();
        } catch (Exception exception) {
            JOptionPaneException.showExceptionDialog(SwingUtilities
                    .getWindowAncestor(e.getSource()), exception);
        } finally {
            WindowUtilities.setCursor(e.getSource(),
                    Cursor.DEFAULT_CURSOR);
        }
    }
}
