/*
 * Builds the models behind the OWA learning dialog around a buffered copy of an OWA. The buffered
 * bean is seeded with zero weights and feeds a one-element weight list, the perform action and the
 * validator. The constructor's initialize calls run in a fixed order because later steps read
 * fields set by earlier ones. The dialog options come from OK/Cancel support driven by the
 * presentation model's trigger channel and wrapped with validation. release frees the dependent
 * parts before the buffering support and the presentation model.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.learning.owa;

import com.google.common.collect.ImmutableList;
import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.list.SelectionInList;

import java.util.Collections;
import java.util.List;

import javax.swing.Action;

import org.welnoren.model2.algorithm.data.fusion.operator.learning.Learning;
import org.welnoren.model2.algorithm.data.fusion.operator.owa.OWA;
import org.welnoren.model2.algorithm.data.fusion.operator.owa.OWAModel;
import org.welnoren.model2.algorithm.data.fusion.operator.owa.OWAValidator;
import org.welnoren.model2.algorithm.data.fusion.variable.Variable;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.attribute.AttributeRangeCache;
import org.welnoren.model2.process.data.fusion.operator.learning.LearningProcess;
import org.welnoren.swing.model2.algorithm.data.fusion.operator.owa.table.OWATableModel;
import org.welnoren.swing.model2.process.data.fusion.operator.learning.DefaultLearningProcessAdapter;
import org.welnoren.swing.model2.process.data.fusion.operator.learning.LearningProcessAdapter;
import org.util.jgoodies.binding.beans.BeanBufferingSupport2;
import org.util.jgoodies.binding.beans.DefaultBeanBufferingSupport2;
import org.util.swing.action.ActionSupport;
import org.util.swing.jgoodies.action.DefaultOkCancelTriggerableActionSupport;
import org.util.swing.jgoodies.validation.DefaultBeanValidationSupport2;
import org.util.swing.jgoodies.validation.DefaultOkCancelValidatableActionSupport;
import org.util.swing.jgoodies.validation.OkCancelValidatableActionSupport;
import org.util.swing.jgoodies.validation.ValidatableAction;
import org.util.swing.jgoodies.validation.ValidationSupport;
import org.util.swing.option.DefaultOptionSupport;
import org.util.swing.option.OptionSupport;

public class DefaultOWALearningAdapter implements OWALearningAdapter {

    /**
     * Presentation model over the OWA passed in. Its trigger channel drives the OK/Cancel support
     * built in initializeOptionSupport.
     */
    private final PresentationModel<OWA> owaAdapter;
    private BeanBufferingSupport2<OWA> beanBufferingSupport;
    private LearningProcessAdapter learningProcessAdapter;
    private OWATableModel tableModel;
    private SelectionInList<OWA> weightSelectionInList;
    private Action performAction;
    private ValidationSupport validationSupport;
    private OptionSupport optionSupport;

    public DefaultOWALearningAdapter(FeatureSource source,
            List<Variable> variables, final OWA owa, Learning learning,
            LearningProcess learningProcess,
            AttributeRangeCache<Double> attributeRangeCache) {
        owaAdapter = new PresentationModel<OWA>(owa);
        // Buffering must come first, because the weight list, the perform action and the
        // validation support all call getBufferedOWA.
        initializeBuffering(owa);
        initializeWeightSelectionInList();
        initializeTableModel();
        // Must come before initializePerformAction, which reads the validation result model
        // through learningProcessAdapter.
        initializeLearningProcess(source, variables, learningProcess, learning,
                attributeRangeCache);
        initializePerformAction(learningProcess);
        // Must come before initializeOptionSupport, which wraps validationSupport.
        initializeValidationSupport(variables);
        initializeOptionSupport();
    }

    @Override
    public OWA getBufferedOWA() {
        // Other methods of this class and OWALearningAction use this buffered bean as the operator
        // that learning and validation work on.
        return beanBufferingSupport.getBufferedBean();
    }

    @Override
    public Object getInitialOption() {
        return optionSupport.getInitialOption();
    }

    @Override
    public Object[] getOptions() {
        return optionSupport.getOptions();
    }

    private void initializeBuffering(OWA owa) {
        // The buffered bean starts as an OWAModel with owa.size() zero weights instead of the
        // operator's current weights. For example, size 4 gives [0.0, 0.0, 0.0, 0.0].
        beanBufferingSupport = new DefaultBeanBufferingSupport2<OWA>(
                owaAdapter, new OWAModel(Collections.nCopies(owa.size(),
                        (Double) 0d)));
    }

    private void initializeLearningProcess(FeatureSource source,
            List<Variable> variables, LearningProcess learningProcess,
            Learning learning, AttributeRangeCache<Double> attributeRangeCache) {
        this.learningProcessAdapter = new DefaultLearningProcessAdapter(source,
                learningProcess, learning, variables, attributeRangeCache);

    }

    private void initializeOptionSupport() {
        // The chain is trigger-channel action support, wrapped with validation support, then
        // wrapped as option support. The result is what getOptions and getInitialOption hand to
        // the dialog.
        DefaultOkCancelTriggerableActionSupport defaultOkCancelTriggerableActionSupport = new DefaultOkCancelTriggerableActionSupport(
                owaAdapter.getTriggerChannel());
        OkCancelValidatableActionSupport okCancelValidatableActionSupport = new DefaultOkCancelValidatableActionSupport(
                validationSupport,
                defaultOkCancelTriggerableActionSupport);
        optionSupport = new DefaultOptionSupport((ActionSupport) okCancelValidatableActionSupport);
    }

    private void initializePerformAction(LearningProcess learningProcess) {
        // The perform action receives the buffered OWA, so learned weights are written into the
        // buffer and not into the OWA given to the constructor. It is paired with the learning
        // adapter's validation result model.
        this.performAction = new ValidatableAction(learningProcessAdapter
                .getLearningAdapter().getValidationResultModel(),
                (new OWALearningPerformAction(learningProcess,
                        getBufferedOWA())));
    }

    private void initializeTableModel() {
        tableModel = new OWATableModel();
    }

    private void initializeValidationSupport(List<Variable> variables) {
        // Validates the buffered OWA against the number of input variables. For example, three
        // variables build the validator with 3.
        validationSupport = new DefaultBeanValidationSupport2<OWA>(
                getBufferedOWA(), new OWAValidator(variables.size()));
    }

    private void initializeWeightSelectionInList() {
        // A one-element list holding the buffered OWA. JPanelOWALearning binds it to the weight
        // table, which shows one row.
        weightSelectionInList = new SelectionInList<OWA>(
                ImmutableList.of(getBufferedOWA()));
    }

    @Override
    public void release() {
        // Dependents are freed first. The buffering support goes before owaAdapter, which it was
        // built on.
        validationSupport.release();
        tableModel.release();
        weightSelectionInList.release();
        learningProcessAdapter.release();
        beanBufferingSupport.release();
        owaAdapter.release();
    }

    @Override
    public LearningProcessAdapter getLearningProcessAdapter() {
        return learningProcessAdapter;
    }

    @Override
    public OWATableModel getTableModel() {
        return tableModel;
    }

    @Override
    public SelectionInList<OWA> getWeightSelectionInList() {
        return weightSelectionInList;
    }

    @Override
    public Action getPerformAction() {
        return performAction;
    }
}
