/*
 * Opens a modal dialog for learning WAM weights. Each invocation creates a fresh Learning model
 * and looks up a LearningProcess bean for the feature source. It then builds the adapter and
 * controller and shows JPanelWAMLearning in a JOptionPane with the adapter's options. Nested
 * finally blocks release the controller, adapter and process in reverse order of creation. Any
 * exception is shown in an error dialog, and the cursor is reset whether or not one occurs.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.learning.wam;

import com.google.common.collect.ImmutableList;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.data.fusion.operator.learning.Learning;
import org.welnoren.model2.algorithm.data.fusion.operator.learning.LearningModel;
import org.welnoren.model2.algorithm.data.fusion.operator.wam.WAM;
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

public class WAMLearningAction extends AbstractAction {

	private final FeatureSource featureSource;

	private final List<Variable> variables;

	private final WAM wam;

	private final AttributeRangeCache<Double> attributeRangeCache;

	public WAMLearningAction(FeatureSource featureSource,
			List<Variable> variables, WAM wam,
			AttributeRangeCache<Double> attributeRangeCache) {
		super(WelnorenLocale.getWelnorenString("LearningWeights.text"));
		this.featureSource = featureSource;
		// Copying at construction means later changes to the caller's list do not affect dialogs
		// opened afterwards; ImmutableList.copyOf throws if any element is null.
		this.variables = ImmutableList.copyOf(variables);
		this.wam = wam;
		this.attributeRangeCache = attributeRangeCache;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);
			Learning learning = new LearningModel();
			// The process is looked up by name on every invocation, with the feature source passed
			// as the bean argument.
			LearningProcess learningProcess = BeanProvider.getBean(
					"learningProcess", LearningProcess.class,
					featureSource);
			try {
				WAMLearningAdapter wamLearningAdapter = new DefaultWAMLearningAdapter(
						featureSource, variables, wam, learning, learningProcess,
						attributeRangeCache);
				try {
					// The controller is given the buffered WAM, so it works on the buffered
					// weights rather than the caller's.
					LearningProcessController learningProcessController = new DefaultLearningProcessController(
							learningProcess, learning, wamLearningAdapter
									.getBufferedWAM());
					try {
						learningProcessController
								.control(wamLearningAdapter
										.getLearningProcessAdapter());
						JPanelWAMLearning panel = new JPanelWAMLearning();
						panel.bindWAMLearningAdapter(wamLearningAdapter);
						// showOptionDialog blocks until the dialog closes, and its return value is
						// not read; the OK/Cancel handling lives in the adapter's option objects.
						JOptionPane
								.showOptionDialog(SwingUtilities
										.getWindowAncestor(e.getSource()), panel,
										(String) getValue(Action.NAME),
										JOptionPane.DEFAULT_OPTION,
										JOptionPane.PLAIN_MESSAGE, null,
										wamLearningAdapter.getOptions(),
										wamLearningAdapter.getInitialOption());
					} finally {
						if (learningProcessController != null) {
							learningProcessController.release();
						}
					}
				} finally {
					if (wamLearningAdapter != null) {
						wamLearningAdapter.release();
					}
				}
			} finally {
				if (learningProcess != null) {
					learningProcess.release();
				}
			}
		} catch (Exception exception) {
			// Failures from the bean lookup, construction or the dialog land here, after the inner
			// finally blocks have released whatever was created.
			JOptionPaneException.showExceptionDialog(SwingUtilities.getWindowAncestor(e
					.getSource()), exception);
		} finally {
			WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
		}
	}

}
