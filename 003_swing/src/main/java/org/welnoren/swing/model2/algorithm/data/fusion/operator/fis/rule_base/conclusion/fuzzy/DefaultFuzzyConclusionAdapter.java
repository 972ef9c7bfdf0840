/*
 * Builds the editing model behind a fuzzy conclusion dialog. The conclusion is wrapped in a
 * JGoodies PresentationModel and paired with a deep clone for buffered editing. The name adapter,
 * the granularity spinner model and the validator all read from the buffering support. The
 * OK/Cancel options combine the presentation model's trigger channel with validation against the
 * conclusions already in the rule base. Callers read the options, bind a panel to the name adapter
 * and the spinner model, and call release when they are done.
 */
package org.welnoren.swing.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.fuzzy;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.adapter.SpinnerAdapterFactory;
import com.jgoodies.validation.Validator;

import javax.swing.SpinnerModel;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.fuzzy.FuzzyConclusion;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.fuzzy.FuzzyConclusionValidator;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.conclusion.ConclusionNameFormatter;
import org.util.cloning.ClonerUtils;
import org.util.jgoodies.binding.beans.BeanBufferingSupport2;
import org.util.jgoodies.binding.beans.DefaultBeanBufferingSupport2;
import org.util.object.Named;
import org.util.object.UniqueNotEmptyNamedValidator;
import org.util.swing.jgoodies.action.DefaultOkCancelTriggerableActionSupport;
import org.util.swing.jgoodies.validation.DefaultBeanValidationSupport2;
import org.util.swing.jgoodies.validation.DefaultOkCancelValidatableActionSupport;
import org.util.swing.jgoodies.validation.OkCancelValidatableActionSupport;
import org.util.swing.jgoodies.validation.ValidationSupport;
import org.util.swing.option.DefaultOptionSupport;
import org.util.swing.option.OptionSupport;
import org.util.swing.panel.nameable.NameableAdapter;
import org.util.swing.panel.nameable.NameablePresentationModel;

public class DefaultFuzzyConclusionAdapter implements FuzzyConclusionAdapter {

    /**
     * Wraps the conclusion passed in, and its trigger channel is what the OK/Cancel action support
     * is built on.
     */
    private final PresentationModel<FuzzyConclusion> fuzzyConclusionAdapter;
    private BeanBufferingSupport2<FuzzyConclusion> beanBufferingSupport;
    private NameableAdapter nameableAdapter;
    private SpinnerModel granularitySpinnerModel;
    private ValidationSupport validationSupport;
    private OptionSupport optionSupport;

    /**
     * The init calls must run in this order. Buffering comes first because the name, spinner and
     * validation helpers all read from it. Validation comes before options because the option
     * support is built from validationSupport, and a different order would pass null into it.
     */
    public DefaultFuzzyConclusionAdapter(RuleBase ruleBase,
                                         FuzzyConclusion fuzzyConclusion) {
        this.fuzzyConclusionAdapter = new PresentationModel<FuzzyConclusion>(
                fuzzyConclusion);
        initializeBuffering(fuzzyConclusion);
        initializeNameableAdapter();
        initializeGranularitySpinnerModel();
        initializeValidationSupport(ruleBase);
        initializeOptionSupport();
    }

    @Override
    public Object getInitialOption() {
        return optionSupport.getInitialOption();
    }

    @Override
    public Object[] getOptions() {
        return optionSupport.getOptions();
    }

    private void initializeBuffering(FuzzyConclusion fuzzyConclusion) {
        // The second argument is a deep clone, so the conclusion passed in and the copy given to
        // the buffering support are separate objects.
        beanBufferingSupport = new DefaultBeanBufferingSupport2<FuzzyConclusion>(
                fuzzyConclusionAdapter,
                ClonerUtils.<FuzzyConclusion>deepClone(fuzzyConclusion));
    }

    private void initializeGranularitySpinnerModel() {
        // Binds a number spinner to the buffering support's "granularity" value model. The
        // buffered bean's current granularity is the default, and the range is 2 to 5 in steps of
        // 1. For example, starting at 2, the up arrow gives 3, 4, then 5 and stops there.
        granularitySpinnerModel = SpinnerAdapterFactory.createNumberAdapter(
                beanBufferingSupport.getModel("granularity"),
                beanBufferingSupport.getBufferedBean().getGranularity(), 2, 5,
                1);
    }

    private void initializeNameableAdapter() {
        nameableAdapter = new NameablePresentationModel(
                beanBufferingSupport.getBufferedBean(),
                new ConclusionNameFormatter());
    }

    private void initializeOptionSupport() {
        // Wires the presentation model's trigger channel into the OK/Cancel actions, then wraps
        // them with validationSupport, then exposes them as dialog options.
        DefaultOkCancelTriggerableActionSupport defaultOkCancelTriggerableActionSupport =
                new DefaultOkCancelTriggerableActionSupport(
                        fuzzyConclusionAdapter.getTriggerChannel());
        OkCancelValidatableActionSupport okCancelValidatableActionSupport = new DefaultOkCancelValidatableActionSupport(
                validationSupport, defaultOkCancelTriggerableActionSupport);
        optionSupport = new DefaultOptionSupport(okCancelValidatableActionSupport);
    }

    private void initializeValidationSupport(RuleBase ruleBase) {
        // The name validator is built from the rule base's current conclusion list, so the edited
        // name is judged against those conclusions.
        Validator<Named> conclusionNameValidator = new UniqueNotEmptyNamedValidator<Named>(ruleBase.getConclusions());
        validationSupport = new DefaultBeanValidationSupport2(beanBufferingSupport
                .getBufferedBean(), new FuzzyConclusionValidator(conclusionNameValidator));
    }

    /**
     * Releases the name adapter and the validation support before the buffering support whose
     * buffered bean both were built on.
     */
    @Override
    public void release() {
        nameableAdapter.release();
        validationSupport.release();
        beanBufferingSupport.release();
    }

    @Override
    public NameableAdapter getNameableAdapter() {
        return nameableAdapter;
    }

    @Override
    public SpinnerModel getGranularitySpinnerModel() {
        return granularitySpinnerModel;
    }
}
