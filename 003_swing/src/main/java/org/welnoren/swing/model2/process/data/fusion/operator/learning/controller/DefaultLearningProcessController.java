/*
 * Wires a learning process to its Swing adapter. The constructor registers an
 * AttributeChangeHandler on the learning's "attribute" property and builds a view controller.
 * control binds the view action's enabled state to an OR of the view controller's three enabled
 * models. release removes the listener and frees the view controller and the bean adapter. Calls
 * are expected in the order constructor, control, release.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.learning.controller;

import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.ValueModel;

import java.beans.PropertyChangeListener;

import net.sf.jga.fn.logical.LogicalFunctors;

import org.welnoren.model2.algorithm.data.fusion.operator.Operator;
import org.welnoren.model2.algorithm.data.fusion.operator.learning.Learning;
import org.welnoren.model2.process.data.fusion.operator.learning.LearningProcess;
import org.welnoren.swing.model2.process.data.fusion.operator.learning.LearningProcessAdapter;
import org.welnoren.swing.model2.process.data.fusion.operator.learning.view.controller.DefaultViewController;
import org.welnoren.swing.model2.process.data.fusion.operator.learning.view.controller.ViewController;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.jgoodies.binding.converter.LogicalConverter;

public class DefaultLearningProcessController implements
        LearningProcessController {

    private final BeanAdapter<LearningProcess> learningProcessAdapter;
    private final Learning learning;
    /**
     * Kept in a field so that release can pass this same listener instance to
     * removePropertyChangeListener; a new instance would not be found and removed.
     */
    private PropertyChangeListener attributeChangeHandler;
    private final ViewController viewController;
    private final ValueModel isViewEnabledModel;

    public DefaultLearningProcessController(LearningProcess learningProcess,
            Learning learning, Operator operator) {
        learningProcessAdapter = new BeanAdapter<LearningProcess>(
                learningProcess, true);
        this.learning = learning;
        // Must run after the learning field is assigned just above, because controlAttribute
        // registers the listener on that field; if it ran first, the call would fail on null.
        controlAttribute(learningProcess, operator);
        this.viewController = new DefaultViewController(learningProcess);
        // True when at least one of the inferred, error or map views is enabled. For example,
        // inferred false, error true and map false gives true, and all three false gives false.
        this.isViewEnabledModel = LogicalConverter.logicalConverter(LogicalFunctors.logicalOr(), new ValueModel[] {
                viewController.isInferredEnabledModel(),
                viewController.isErrorEnabledModel(),
                viewController.isMapEnabledModel() });
    }

    @Override
    public void control(LearningProcessAdapter learningProcessAdapter) {
        PropertySender.connectAndUpdate(isViewEnabledModel,
                learningProcessAdapter.getViewAction(), "enabled");
        // The view adapter comes from the same LearningProcessAdapter whose view action was bound
        // just above.
        viewController.control(learningProcessAdapter.getViewAdapter());
    }

    private void controlAttribute(LearningProcess learningProcess,
            Operator operator) {
        attributeChangeHandler = new AttributeChangeHandler(learningProcess,
                operator);
        learning.addPropertyChangeListener("attribute", attributeChangeHandler);
    }

    @Override
    public void release() {
        // Each step undoes something the constructor set up: the view controller, the "attribute"
        // listener and the bean adapter.
        viewController.release();
        learning.removePropertyChangeListener("attribute",
                attributeChangeHandler);
        learningProcessAdapter.release();
    }

}
