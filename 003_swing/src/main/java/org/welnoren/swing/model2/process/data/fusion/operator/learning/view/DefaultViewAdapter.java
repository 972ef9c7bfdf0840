/*
 * Builds the three actions for a learned process (inferred values, error against observed, and
 * map) once, in the constructor, and returns the same instances on every call. Because the getters
 * never create new actions, JPopupMenuView.bindViewAdapter and DefaultViewController.control work
 * on shared objects when given the same adapter. Enabled changes made by the controller therefore
 * show up directly in the menu items.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.learning.view;

import javax.swing.Action;

import org.welnoren.model2.algorithm.data.fusion.operator.learning.Learning;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.process.data.fusion.operator.learning.LearningProcess;
import org.welnoren.swing.model2.process.data.fusion.operator.learning.view.error.ErrorAction;
import org.welnoren.swing.model2.process.data.fusion.operator.learning.view.inferred.InferredAction;
import org.welnoren.swing.model2.process.data.fusion.operator.learning.view.map.MapAction;

public class DefaultViewAdapter implements ViewAdapter {

	private Action inferredAction;

	private Action errorAction;

	private Action mapAction;

	/**
	 * Each action keeps the process, learning or feature source it was built with, so showing
	 * other data needs a new adapter.
	 */
	public DefaultViewAdapter(LearningProcess learningProcess,
			Learning learning, FeatureSource featureMappedToLearn) {
		initializeInferredAction(learningProcess, learning);
		initializeErrorAction(learningProcess, learning);
		initializeMapAction(learningProcess, featureMappedToLearn);
	}

	private void initializeErrorAction(LearningProcess learningProcess,
			Learning learning) {
		this.errorAction = new ErrorAction(learningProcess, learning);
	}

	private void initializeInferredAction(LearningProcess learningProcess,
			Learning learning) {
		this.inferredAction = new InferredAction(learningProcess, learning);
	}

	private void initializeMapAction(LearningProcess learningProcess,
			FeatureSource featureMappedToLearn) {
		this.mapAction = new MapAction(learningProcess, featureMappedToLearn);
	}

	@Override
	public void release() {
		// nothing to release
	}

	@Override
	public Action getInferredAction() {
		return inferredAction;
	}

	@Override
	public Action getErrorAction() {
		return errorAction;
	}

	@Override
	public Action getMapAction() {
		return mapAction;
	}

}
