/*
 * Builds the view-side adapters for a learning process. A DefaultLearningAdapter serves the
 * attribute and normalization-range choices, and a BeanAdapter over the LearningProcess serves its
 * "r2" value. A DefaultViewAdapter and a ViewAction support the view button. The learning process
 * is fed from the learning adapter through PropertySender links, so the learning adapter must
 * exist before the process is wired. release frees the view adapter, the learning adapter and the
 * bean adapter in that order.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.learning;

import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.ValueModel;

import java.util.List;

import javax.swing.Action;

import org.welnoren.model2.algorithm.data.fusion.operator.learning.Learning;
import org.welnoren.model2.algorithm.data.fusion.variable.Variable;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.attribute.AttributeRangeCache;
import org.welnoren.model2.process.data.fusion.operator.learning.LearningProcess;
import org.welnoren.swing.model2.algorithm.data.fusion.operator.learning.DefaultLearningAdapter;
import org.welnoren.swing.model2.algorithm.data.fusion.operator.learning.LearningAdapter;
import org.welnoren.swing.model2.process.data.fusion.operator.learning.view.DefaultViewAdapter;
import org.welnoren.swing.model2.process.data.fusion.operator.learning.view.ViewAction;
import org.welnoren.swing.model2.process.data.fusion.operator.learning.view.ViewAdapter;
import org.util.jgoodies.binding.beans.PropertySender;

public class DefaultLearningProcessAdapter implements LearningProcessAdapter {

	private BeanAdapter<LearningProcess> learningProcessAdapter;
	private LearningAdapter learningAdapter;
	private ViewAdapter viewAdapter;
	private Action viewAction;

	@Override
	public ValueModel getR2Model() {
		// Value model for the process's "r2" property, read from the bean adapter created in
		// initializeLearningProcessAdapter.
		return learningProcessAdapter.getValueModel("r2");
	}

	private void initializeLearningAdapter(FeatureSource featureSource,
			Learning learning,
			AttributeRangeCache<Double> attributeRangeCache) {
		learningAdapter = new DefaultLearningAdapter(featureSource, learning,
				attributeRangeCache);
	}

	private void initializeLearningProcessAdapter(
			LearningProcess learningProcess, List<Variable> variables) {
		learningProcessAdapter = new BeanAdapter<LearningProcess>(
				learningProcess, true);
		// The variables are set on the process before the attribute and range links are made, so
		// the first update pushed by connectAndUpdate meets a process that already has them.
		learningProcess.setVariables(variables);
		// Copies the learning adapter's current attribute into the process and, as the calls are
		// named, keeps pushing later changes. The normalization range is handled the same way
		// below.
		PropertySender.connectAndUpdate(
				learningAdapter.getAttributeModel(), learningProcess,
				"attribute");
		PropertySender.connectAndUpdate(
				learningAdapter.getNormalizationRangeModel(), learningProcess,
				"normalizationRange");
	}

	private void initializeViewAction() {
		viewAction = new ViewAction();
	}

	private void initializeViewAdapter(LearningProcess learningProcess,
			Learning learning, FeatureSource featureSource) {
		viewAdapter = new DefaultViewAdapter(learningProcess, learning,
				featureSource);
	}

	public DefaultLearningProcessAdapter(FeatureSource featureSource,
			LearningProcess learningProcess, Learning learning,
			List<Variable> variables,
			AttributeRangeCache<Double> attributeRangeCache) {
		super();
		// Must come first: initializeLearningProcessAdapter reads the attribute and
		// normalization-range models of this adapter.
		initializeLearningAdapter(featureSource, learning, attributeRangeCache);
		initializeLearningProcessAdapter(learningProcess, variables);
		initializeViewAdapter(learningProcess, learning, featureSource);
		initializeViewAction();
	}

	@Override
	public void release() {
		viewAdapter.release();
		learningAdapter.release();
		learningProcessAdapter.release();
	}

	@Override
	public LearningAdapter getLearningAdapter() {
		return learningAdapter;
	}

	@Override
	public ViewAdapter getViewAdapter() {
		return viewAdapter;
	}

	@Override
	public Action getViewAction() {
		return viewAction;
	}

}
