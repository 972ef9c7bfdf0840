/*
 * Builds the models behind the OWA parameters dialog from one OWA operator. The constructor wraps
 * the operator in a PresentationModel and hands that, plus a deep clone, to a buffering support.
 * The selection list, learning action and validator are then all built on the same buffered bean.
 * The OK/cancel options join the presentation model's trigger channel with that validation.
 * Callers read the options and models, show them, and must call release once the dialog is closed.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.owa;

import com.google.common.collect.ImmutableList;
import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.list.SelectionInList;

import java.util.List;

import javax.swing.Action;

import org.welnoren.model2.algorithm.data.fusion.operator.owa.OWA;
import org.welnoren.model2.algorithm.data.fusion.operator.owa.OWAValidator;
import org.welnoren.model2.algorithm.data.fusion.variable.Variable;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.attribute.AttributeRangeCache;
import org.welnoren.swing.model2.algorithm.data.fusion.operator.owa.table.OWATableModel;
import org.welnoren.swing.model2.process.data.fusion.operator.learning.owa.OWALearningAction;
import org.util.cloning.ClonerUtils;
import org.util.jgoodies.binding.beans.BeanBufferingSupport2;
import org.util.jgoodies.binding.beans.DefaultBeanBufferingSupport2;
import org.util.swing.action.ActionSupport;
import org.util.swing.jgoodies.action.DefaultOkCancelTriggerableActionSupport;
import org.util.swing.jgoodies.validation.DefaultBeanValidationSupport2;
import org.util.swing.jgoodies.validation.DefaultOkCancelValidatableActionSupport;
import org.util.swing.jgoodies.validation.OkCancelValidatableActionSupport;
import org.util.swing.jgoodies.validation.ValidationSupport;
import org.util.swing.option.DefaultOptionSupport;
import org.util.swing.option.OptionSupport;

public class DefaultOWAAdapter implements OWAAdapter {

    /**
     * Presentation model over the operator as passed in. Its trigger channel drives the OK/cancel
     * options, and it is released last.
     */
    private final PresentationModel<OWA> owaAdapter;
    private BeanBufferingSupport2<OWA> beanBufferingSupport;
    private OWATableModel tableModel;
    private SelectionInList<OWA> selectionInList;
    private Action learningAction;
    private ValidationSupport validationSupport;
    private OptionSupport optionSupport;

    public DefaultOWAAdapter(FeatureSource posteriorFeatureSource,
	    List<Variable> variables, OWA owa,
	    AttributeRangeCache<Double> attributeRangeCache) {

	// Must exist before any other step, since the buffering support and the option support both
	// read this model.
	owaAdapter = new PresentationModel<>(owa);

	// Buffering has to come before every later step, because each of them takes the buffered bean
	// from it.
	initializeBuffering(owa);

	initializeSelectionInList();

	initializeTableModel();

	initializeLearningAction(posteriorFeatureSource, variables,
		attributeRangeCache);

	// Validation must be built before the option support, which wraps validationSupport and would
	// otherwise receive null.
	initializeValidationSupport(variables);

	initializeOptionSupport();

    }

    @Override
    public Object getInitialOption() {
	// Default choice for the option dialog, delegated to the option support that is built at the
	// end of construction.
	return optionSupport.getInitialOption();
    }

    @Override
    public Object[] getOptions() {
	// JOptionPane.showOptionDialog turns these into the dialog's buttons.
	return optionSupport.getOptions();
    }

    private void initializeBuffering(OWA owa) {
	// The deep clone is a snapshot of owa taken here, separate from the instance the presentation
	// model holds.
	beanBufferingSupport = new DefaultBeanBufferingSupport2<>(
		owaAdapter, ClonerUtils.deepClone(owa));
    }

    private void initializeLearningAction(
	    FeatureSource posteriorFeatureSource, List<Variable> variables,
	    AttributeRangeCache<Double> attributeRangeCache) {
	// The learning action is given the buffered bean, not the caller's operator, so its results
	// land where the table and the validator look.
	learningAction = new OWALearningAction(posteriorFeatureSource,
		variables, beanBufferingSupport.getBufferedBean(),
		attributeRangeCache);
    }

    private void initializeOptionSupport() {
	// The trigger channel is the JGoodies signal to commit or flush buffered values. The
	// validatable support then combines it with validationSupport, and the option support exposes
	// the result as dialog options.
	DefaultOkCancelTriggerableActionSupport okCancelTriggerableActionSupport = new DefaultOkCancelTriggerableActionSupport(
		owaAdapter.getTriggerChannel());
	OkCancelValidatableActionSupport okCancelValidatableActionSupport = new DefaultOkCancelValidatableActionSupport(
		validationSupport, okCancelTriggerableActionSupport);
	optionSupport = new DefaultOptionSupport(
		(ActionSupport) okCancelValidatableActionSupport);
    }

    private void initializeSelectionInList() {
	// A one-element list, so the dialog table shows the buffered operator as its only row. This is
	// why JPanelOWA fixes the visible row count at 1.
	selectionInList = new SelectionInList<OWA>(
		ImmutableList.of(beanBufferingSupport.getBufferedBean()));
    }

    private void initializeTableModel() {
	tableModel = new OWATableModel();
    }

    private void initializeValidationSupport(List<Variable> variables) {
	// The validator checks the buffered bean and is told only the variable count, for example 3
	// for three variables.
	validationSupport = new DefaultBeanValidationSupport2(
		beanBufferingSupport.getBufferedBean(), new OWAValidator(
			variables.size()));
    }

    @Override
    public void release() {
	// Released roughly in reverse order of construction, so the presentation model that the
	// buffering support sits on goes last.
	validationSupport.release();
	tableModel.release();
	selectionInList.release();
	beanBufferingSupport.release();
	owaAdapter.release();
    }

    @Override
    public OWATableModel getTableModel() {
	return tableModel;
    }

    @Override
    public SelectionInList<OWA> getSelectionInList() {
	return selectionInList;
    }

    @Override
    public Action getLearningAction() {
	return learningAction;
    }

}
