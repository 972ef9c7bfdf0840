/*
 * Builds the models behind the WAM parameters dialog from one WAM operator. The constructor wraps
 * the operator in a PresentationModel and buffers it against a deep clone. It then builds a
 * per-variable selection list, a table model, a learning action and a validator, all on the same
 * buffered bean. The OK/cancel options join the presentation model's trigger channel with that
 * validation. Callers show the models through JPanelWAM and must call release when the dialog
 * closes.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.wam;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.list.SelectionInList;

import java.util.List;

import javax.swing.Action;

import org.welnoren.model2.algorithm.data.fusion.operator.wam.WAM;
import org.welnoren.model2.algorithm.data.fusion.operator.wam.WAMValidator;
import org.welnoren.model2.algorithm.data.fusion.variable.Variable;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.attribute.AttributeRangeCache;
import org.welnoren.swing.model2.algorithm.data.fusion.operator.wam.table.WAMTableElement;
import org.welnoren.swing.model2.algorithm.data.fusion.operator.wam.table.WAMTableElementUtils;
import org.welnoren.swing.model2.algorithm.data.fusion.operator.wam.table.WAMTableModel;
import org.welnoren.swing.model2.process.data.fusion.operator.learning.wam.WAMLearningAction;
import org.util.cloning.ClonerUtils;
import org.util.iterator.With;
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

public class DefaultWAMAdapter implements WAMAdapter {

    /**
     * Presentation model over the caller's operator. Its trigger channel feeds the OK/cancel
     * options, and it is released last.
     */
    private final PresentationModel<WAM> wamAdapter;
    private BeanBufferingSupport2<WAM> beanBufferingSupport;
    private SelectionInList<WAMTableElement> selectionInList;
    private WAMTableModel tableModel;
    private Action learningAction;
    private ValidationSupport validationSupport;
    private OptionSupport optionSupport;

    public DefaultWAMAdapter(FeatureSource posteriorFeatureSource,
	    List<Variable> variables, WAM wam,
	    AttributeRangeCache<Double> attributeRangeCache) {
	super();

	// Created before everything else, because the buffering support and the trigger channel depend
	// on it.
	wamAdapter = new PresentationModel<WAM>(wam);

	// Every later step reads the buffered bean, so buffering must come first.
	initializeBuffering(wam);

	// Unlike the OWA adapter, this list gets one row per variable and needs the variables here.
	initializeSelectionInList(variables);

	initializeTableModel();

	initializeLearningAction(posteriorFeatureSource, variables,
		attributeRangeCache);

	// Must precede the option support, which wraps validationSupport.
	initializeValidationSupport(variables);

	initializeOptionSupport();

    }

    @Override
    public Object getInitialOption() {
	// Default button for the option dialog, delegated to the option support.
	return optionSupport.getInitialOption();
    }

    @Override
    public Object[] getOptions() {
	return optionSupport.getOptions();
    }

    private void initializeBuffering(WAM wam) {
	// The deep clone is a snapshot of wam taken at construction, distinct from the instance inside
	// the presentation model.
	beanBufferingSupport = new DefaultBeanBufferingSupport2<WAM>(
		wamAdapter, ClonerUtils.deepClone(wam));
    }

    private void initializeLearningAction(
	    FeatureSource posteriorFeatureSource, List<Variable> variables,
	    AttributeRangeCache<Double> attributeRangeCache) {
	// The learning action writes to the buffered bean shared with the table and the validator.
	learningAction = new WAMLearningAction(posteriorFeatureSource,
		variables, beanBufferingSupport.getBufferedBean(),
		attributeRangeCache);
    }

    private void initializeOptionSupport() {
	// The trigger channel is the JGoodies commit/flush signal. It is combined with
	// validationSupport, and the option support exposes the result as the dialog's options.
	DefaultOkCancelTriggerableActionSupport okCancelTriggerableActionSupport = new DefaultOkCancelTriggerableActionSupport(
		wamAdapter.getTriggerChannel());
	OkCancelValidatableActionSupport okCancelValidatableActionSupport = new DefaultOkCancelValidatableActionSupport(
		validationSupport, okCancelTriggerableActionSupport);
	optionSupport = new DefaultOptionSupport(
		(ActionSupport) okCancelValidatableActionSupport);
    }

    private void initializeSelectionInList(Iterable<Variable> variables) {
	// Iterables.transform is lazy, so ImmutableList.copyOf runs the mapping once and fixes the
	// rows. Each variable, as wrapped by With.index, becomes one WAMTableElement on the buffered
	// bean, so three variables give three rows. An empty variable list gives an empty table.
	List<WAMTableElement> wamTableElements = ImmutableList
		.copyOf(Iterables.transform(
			With.index(variables),
			WAMTableElementUtils
				.toWAMTableElement(beanBufferingSupport
					.getBufferedBean())));
	selectionInList = new SelectionInList<WAMTableElement>(wamTableElements);
    }

    private void initializeTableModel() {
	// The table model reads the buffered bean, so edits in the table and results of learning meet
	// in one object.
	tableModel = new WAMTableModel(beanBufferingSupport.getBufferedBean());
    }

    private void initializeValidationSupport(List<Variable> variables) {
	// The validator checks the buffered bean against the variable count, for example new
	// WAMValidator(3) for three variables.
	validationSupport = new DefaultBeanValidationSupport2(
		beanBufferingSupport.getBufferedBean(), new WAMValidator(
			variables.size()));
    }

    @Override
    public void release() {
	// Released roughly in reverse order of construction, with the presentation model under the
	// buffering support going last.
	validationSupport.release();
	tableModel.release();
	selectionInList.release();
	beanBufferingSupport.release();
	wamAdapter.release();
    }

    @Override
    public SelectionInList<WAMTableElement> getSelectionInList() {
	return selectionInList;
    }

    @Override
    public WAMTableModel getTableModel() {
	return tableModel;
    }

    @Override
    public Action getLearningAction() {
	return learningAction;
    }
}
