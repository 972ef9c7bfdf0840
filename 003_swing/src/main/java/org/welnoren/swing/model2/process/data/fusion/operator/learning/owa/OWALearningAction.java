/*
 * Action that opens the OWA learning dialog. Each time it runs, it creates a fresh learning model
 * and looks up a learning process for the feature source. It then builds the OWA learning adapter
 * and a controller around the adapter's buffered OWA, binds a JPanelOWALearning and shows it in a
 * modal option dialog. Nested try/finally blocks release the controller, the adapter and the
 * learning process in reverse order of creation. Any exception is shown in an error dialog, and
 * the default cursor is restored in a finally block.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.learning.owa;

import com.google.common.collect.ImmutableList;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.data.fusion.operator.learning.Learning;
import org.welnoren.model2.algorithm.data.fusion.operator.learning.LearningModel;
import org.welnoren.model2.algorithm.data.fusion.operator.owa.OWA;
import org.welnoren.model2.algorithm.data.fusion.variable.Variable;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.attribute.AttributeRangeCache;
import org.welnoren.model2.process.data.fusion.operator.learning.LearningProcess;
import org.welnoren.swing.model2.process.data.fusion.operator.learning.controller.DefaultLearningProcessController;
import org.welnoren.swing.model2.process.data.fusion.operator.learning.controller.LearningProcessController;
import org.util.spring.BeanProvider;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;

public class OWALearningAction extends AbstractAction {

    private final FeatureSource featureSource;
    private final List<Variable> variables;
    private final OWA owa;
    private final AttributeRangeCache<Double> attributeRangeCache;

    public OWALearningAction(FeatureSource featureSource, List<Variable> variables, OWA owa, AttributeRangeCache<Double> attributeRangeCache) {
        super(WelnorenLocale.getWelnorenString("LearningWeights.text"));
        this.featureSource = featureSource;
        // The list is copied into an immutable list, so later changes to the caller's list are not
        // seen. Guava's copyOf rejects null elements.
        this.variables = ImmutableList.copyOf(variables);
        this.owa = owa;
        this.attributeRangeCache = attributeRangeCache;
    }

    public void actionPerformed(ActionEvent e) {
        try {
            WindowUtilities
                    .setCursor(e.getSource(), Cursor.WAIT_CURSOR);
            {
                Learning learning = new LearningModel();
                // Looked up by the name "learningProcess", with the feature source passed as the
                // argument.
                LearningProcess learningProcess = BeanProvider.getBean(
                        "learningProcess", LearningProcess.class,
                        new Object[] { featureSource });
                try {
                    // Each try starts only after its resource has been assigned, so a constructor
                    // that fails skips that resource's release but still releases the ones created
                    // earlier.
                    OWALearningAdapter owaLearningAdapter = new DefaultOWALearningAdapter(
                            featureSource, variables, owa, learning, learningProcess, attributeRangeCache);
                    try {
                        // The controller gets the buffered OWA, so an "attribute" change resets
                        // the buffer's weights and not the caller's operator.
                        LearningProcessController learningProcessController = new DefaultLearningProcessController(
                                learningProcess, learning, owaLearningAdapter
                                        .getBufferedOWA());
                        try {
                            learningProcessController
                                    .control(owaLearningAdapter
                                            .getLearningProcessAdapter());

                            JPanelOWALearning panelOWALearning = new JPanelOWALearning();
                            panelOWALearning.bindOWALearningAdapter(owaLearningAdapter);
                            // Blocks until the dialog closes. The buttons and the default button
                            // come from the adapter's option support.
                            JOptionPane.showOptionDialog(SwingUtilities
                                    .getWindowAncestor(e.getSource()),
                                    panelOWALearning, (String) getValue(Action.NAME),
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.PLAIN_MESSAGE, null,
                                    owaLearningAdapter.getOptions(),
                                    owaLearningAdapter.getInitialOption());
                        } finally {
                            // Collections.singletonList(x).get(0) returns x itself, so each of
                            // these tests is a null check on the variable.
                            if (Collections.singletonList(learningProcessController)
                                    .get(0) != null) {
                                learningProcessController.release();
                            }
                        }
                    } finally {
                        if (Collections.singletonList(owaLearningAdapter).get(0) != null) {
                            owaLearningAdapter.release();
                        }
                    }
                } finally {
                    if (Collections.singletonList(learningProcess).get(0) != null) {
                        learningProcess.release();
                    }
                }
            }
        } catch (Exception exception) {
            // Reports any exception from setup, the dialog or a release, using the source's window
            // ancestor as the dialog parent.
            JOptionPaneException.showExceptionDialog(SwingUtilities
                    .getWindowAncestor(e.getSource()), exception);
        } finally {
            WindowUtilities.setCursor(e.getSource(),
                    Cursor.DEFAULT_CURSOR);
        }
    }
}
