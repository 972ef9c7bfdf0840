/*
 * Listens for property changes and, on each event, resets the given operator through an
 * OperatorResetter visitor and then resets the learning process's inference. The event's contents
 * are ignored.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.learning.controller;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.welnoren.model2.algorithm.data.fusion.operator.Operator;
import org.welnoren.model2.process.data.fusion.operator.learning.LearningProcess;

public class AttributeChangeHandler implements PropertyChangeListener {

    private final LearningProcess learningProcess;
    private final Operator operator;

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // A new visitor is built for each event. It sets all weights of an OWA or WAM to zero and
        // throws for a Fis.
        OperatorResetter operatorResetter = new OperatorResetter();
        operator.accept(operatorResetter);
        learningProcess.resetInference();
    }

    public AttributeChangeHandler(LearningProcess learningProcess,
            Operator operator) {
        this.learningProcess = learningProcess;
        this.operator = operator;
    }
}
