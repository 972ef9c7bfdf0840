/*
 * Builds the state behind the WAM weight-learning dialog. It wraps the caller's WAM in a
 * PresentationModel and creates buffering support seeded with a new WAMModel of wam.size() zeros.
 * The bean returned by getBufferedWAM() is what the table elements, table model, validator and
 * perform action all work on. The constructor's order matters. Buffering must come first because
 * every later initializer reads getBufferedWAM(). The learning-process adapter must precede the
 * perform action, which reads its validation result model. Validation support must precede the
 * option support that wraps it.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.learning.wam;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.list.SelectionInList;

import java.util.Collections;
import java.util.List;

import javax.swing.Action;

import org.welnoren.model2.algorithm.data.fusion.operator.learning.Learning;
import org.welnoren.model2.algorithm.data.fusion.operator.wam.WAM;
import org.welnoren.model2.algorithm.data.fusion.operator.wam.WAMModel;
import org.welnoren.model2.algorithm.data.fusion.operator.wam.WAMValidator;
import org.welnoren.model2.algorithm.data.fusion.variable.Variable;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.attribute.AttributeRangeCache;
import org.welnoren.model2.process.data.fusion.operator.learning.LearningProcess;
import org.welnoren.swing.model2.algorithm.data.fusion.operator.wam.table.WAMTableElement;
import org.welnoren.swing.model2.algorithm.data.fusion.operator.wam.table.WAMTableElementUtils;
import org.welnoren.swing.model2.algorithm.data.fusion.operator.wam.table.WAMTableModel;
import org.welnoren.swing.model2.process.data.fusion.operator.learning.DefaultLearningProcessAdapter;
import org.welnoren.swing.model2.process.data.fusion.operator.learning.LearningProcessAdapter;
import org.util.iterator.With;
import org.util.jgoodies.binding.beans.BeanBufferingSupport2;
import org.util.jgoodies.binding.beans.DefaultBeanBufferingSupport2;
import org.util.swing.jgoodies.action.DefaultOkCancelTriggerableActionSupport;
import org.util.swing.jgoodies.validation.DefaultBeanValidationSupport2;
import org.util.swing.jgoodies.validation.DefaultOkCancelValidatableActionSupport;
import org.util.swing.jgoodies.validation.OkCancelValidatableActionSupport;
import org.util.swing.jgoodies.validation.ValidatableAction;
import org.util.swing.jgoodies.validation.ValidationSupport;
import org.util.swing.option.DefaultOptionSupport;
import org.util.swing.option.OptionSupport;

public class DefaultWAMLearningAdapter implements WAMLearningAdapter {

	/**
	 * Presentation model over the caller's WAM; its trigger channel is what the OK/Cancel options
	 * fire, so the dialog's outcome reaches the caller's WAM through it.
	 */
	private final PresentationModel<WAM> wamAdapter;

	/**
	 * Created second in the constructor and released just before wamAdapter, which it was built
	 * on.
	 */
	private BeanBufferingSupport2<WAM> beanBufferingSupport;

	private LearningProcessAdapter learningProcessAdapter;

	/**
	 * One element per variable, each paired with that variable's position.
	 */
	private SelectionInList<WAMTableElement> weightSelectionInList;

	private WAMTableModel tableModel;

	private Action performAction;

	private ValidationSupport validationSupport;

	private OptionSupport optionSupport;

	public DefaultWAMLearningAdapter(FeatureSource featureSource,
			List<Variable> variables, WAM wam, Learning learning,
			LearningProcess learningProcess,
			AttributeRangeCache<Double> attributeRangeCache) {
		wamAdapter = new PresentationModel<WAM>(wam);
		initializeBuffering(wam);
		initializeWeightSelectionInList(variables);
		initializeTableModel();
		initializeLearningProcess(featureSource, variables, learningProcess,
				learning, attributeRangeCache);
		initializePerformAction(learningProcess);
		initializeValidationSupport(variables);
		initializeOptionSupport();
	}

	@Override
	public WAM getBufferedWAM() {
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

	private void initializeBuffering(WAM wam) {
		// The buffer starts as zeros of the same length: a WAM with three weights starts buffered
		// as [0, 0, 0] until the perform action writes learned weights into it.
		beanBufferingSupport = new DefaultBeanBufferingSupport2<WAM>(
				wamAdapter, new WAMModel(Collections.nCopies(wam.size(), 0d)));
	}

	private void initializeLearningProcess(FeatureSource featureSource,
			List<Variable> variables, LearningProcess learningProcess,
			Learning learning, AttributeRangeCache<Double> attributeRangeCache) {
		learningProcessAdapter = new DefaultLearningProcessAdapter(
				featureSource, learningProcess, learning, variables,
				attributeRangeCache);
	}

	private void initializeOptionSupport() {
		// Options are built in layers: a triggerable support over the trigger channel, wrapped by
		// a validatable support that consults validationSupport, wrapped by the option support
		// that answers getOptions and getInitialOption. validationSupport must already be set, so
		// this runs last.
		DefaultOkCancelTriggerableActionSupport okCancelTriggerableActionSupport = new DefaultOkCancelTriggerableActionSupport(
				wamAdapter.getTriggerChannel());
		OkCancelValidatableActionSupport okCancelValidatableActionSupport = new DefaultOkCancelValidatableActionSupport(
				validationSupport, okCancelTriggerableActionSupport);
		optionSupport = new DefaultOptionSupport(
				okCancelValidatableActionSupport);
	}

	private void initializePerformAction(LearningProcess learningProcess) {
		// The action is gated by the learning adapter's validation result model and writes into
		// the buffered WAM, not into the caller's one.
		performAction = new ValidatableAction(learningProcessAdapter
				.getLearningAdapter().getValidationResultModel(),
				new WAMLearningPerformAction(learningProcess, getBufferedWAM()));
	}

	private void initializeTableModel() {
		tableModel = new WAMTableModel(getBufferedWAM());
	}

	private void initializeValidationSupport(List<Variable> variables) {
		// The validator is given the number of variables, so the buffered WAM is checked against
		// that count.
		validationSupport = new DefaultBeanValidationSupport2<WAM>(
				getBufferedWAM(), new WAMValidator(variables.size()));

	}

	private void initializeWeightSelectionInList(Iterable<Variable> variables) {
		// With.index pairs each variable with its index, and the transform turns each pair into a
		// table element on the buffered WAM. Guava's transform is lazy, so copyOf builds the
		// elements once instead of on every access.
		List<WAMTableElement> wamTableElements = ImmutableList
				.copyOf(Iterables.transform(With.index(variables),
						WAMTableElementUtils.toWAMTableElement(getBufferedWAM())));
		weightSelectionInList = new SelectionInList<WAMTableElement>(
				wamTableElements);

	}

	@Override
	public void release() {
		// Frees every part that has a release method, finishing with the buffering support and
		// then wamAdapter, which the buffering support was built on.
		validationSupport.release();
		tableModel.release();
		weightSelectionInList.release();
		learningProcessAdapter.release();
		beanBufferingSupport.release();
		wamAdapter.release();
	}

	@Override
	public LearningProcessAdapter getLearningProcessAdapter() {
		return learningProcessAdapter;
	}

	@Override
	public SelectionInList<WAMTableElement> getWeightSelectionInList() {
		return weightSelectionInList;
	}

	@Override
	public WAMTableModel getTableModel() {
		return tableModel;
	}

	@Override
	public Action getPerformAction() {
		return performAction;
	}

}
