/*
 * Contract for the adapter behind JPanelLearningProcess: it supplies the r² value model, the
 * learning adapter, the view adapter and the view action, and releases them together.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.learning;

import com.jgoodies.binding.value.ValueModel;

import javax.swing.Action;

import org.welnoren.swing.model2.algorithm.data.fusion.operator.learning.LearningAdapter;
import org.welnoren.swing.model2.process.data.fusion.operator.learning.view.ViewAdapter;

public interface LearningProcessAdapter {

	public ValueModel getR2Model();

	public void release();

	public LearningAdapter getLearningAdapter();

	public ViewAdapter getViewAdapter();

	public Action getViewAction();

}
