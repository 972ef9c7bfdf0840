/*
 * Builds the editing model behind a crisp conclusion dialog. The conclusion is wrapped in a
 * JGoodies PresentationModel and paired with a deep clone for buffered editing, and the name
 * adapter and the validator are both attached to the buffering support's buffered bean. Validation
 * checks the edited conclusion against the conclusions already in the rule base. The OK/Cancel
 * options combine the presentation model's trigger channel with that validation. Callers read the
 * options, bind a panel to the name adapter, and call release when they are done.
 */
package org.welnoren.swing.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.crisp;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.validation.Validator;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.crisp.CrispConclusion;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.crisp.CrispConclusionValidator;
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

public class DefaultCrispConclusionAdapter implements CrispConclusionAdapter {

    /**
     * Wraps the conclusion passed in, and its trigger channel is what the OK/Cancel action support
     * is built on.
     */
    private final PresentationModel<CrispConclusion> crispConclusionAdapter;
    private BeanBufferingSupport2<CrispConclusion> beanBufferingSupport;
    private NameableAdapter nameableAdapter;
    private ValidationSupport validationSupport;
    private OptionSupport optionSupport;

    /**
     * The init calls must run in this order. Buffering comes first because the name and validation
     * helpers read its buffered bean. Validation comes before options because the option support
     * is built from validationSupport, and a different order would pass null into it.
     */
    public DefaultCrispConclusionAdapter(RuleBase ruleBase,
                                         CrispConclusion crispConclusion) {
        this.crispConclusionAdapter = new PresentationModel<CrispConclusion>(
                crispConclusion);
        initializeBuffering(crispConclusion);
        initializeNameableAdapter();
        initializeValidationSupport(ruleBase);
        initializeOptionSupport();
    }

    /**
     * Delegates to the option support assembled in initializeOptionSupport, so it is only valid
     * after construction finishes.
     */
    @Override
    public Object getInitialOption() {
        return optionSupport.getInitialOption();
    }

    @Override
    public Object[] getOptions() {
        return optionSupport.getOptions();
    }

    private void initializeBuffering(CrispConclusion crispConclusion) {
        // The second argument is a deep clone, so the conclusion passed in and the copy given to
        // the buffering support are separate objects.
        beanBufferingSupport = new DefaultBeanBufferingSupport2<CrispConclusion>(
                crispConclusionAdapter,
                ClonerUtils.<CrispConclusion>deepClone(crispConclusion));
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
                        crispConclusionAdapter.getTriggerChannel());
        OkCancelValidatableActionSupport okCancelValidatableActionSupport = new DefaultOkCancelValidatableActionSupport(
                validationSupport, defaultOkCancelTriggerableActionSupport);
        optionSupport = new DefaultOptionSupport(okCancelValidatableActionSupport);
    }

    private void initializeValidationSupport(RuleBase ruleBase) {
        // The name validator is built from the rule base's current conclusion list, so the edited
        // name is judged against those conclusions.
        Validator<Named> conclusionNameValidator = new UniqueNotEmptyNamedValidator<Named>(ruleBase.getConclusions());
        validationSupport = new DefaultBeanValidationSupport2(beanBufferingSupport.getBufferedBean(),
                new CrispConclusionValidator(conclusionNameValidator));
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
}
