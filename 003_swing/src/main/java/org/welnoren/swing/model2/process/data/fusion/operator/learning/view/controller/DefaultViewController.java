/*
 * Derives three enabled flags from a learning process and pushes them into a ViewAdapter's
 * actions. A JGoodies BeanAdapter reads the process's "infered", "error" and "learning"
 * properties. The first two go through isNotEmptyConverter and the last through
 * isNotNullConverter. control then connects each result to the "enabled" property of the matching
 * action. The flag models are built once and other code can also read them. Call release when done
 * so the adapter detaches from the process.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.learning.view.controller;

import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.ValueModel;

import org.welnoren.model2.process.data.fusion.operator.learning.LearningProcess;
import org.welnoren.swing.model2.process.data.fusion.operator.learning.view.ViewAdapter;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.jgoodies.binding.converter.IsNullConverter;
import org.util.jgoodies.binding.converter.collection.IsEmptyConverter;

public class DefaultViewController implements ViewController {

	private final BeanAdapter<LearningProcess> learningProcessAdapter;
	private final ValueModel isInferredEnabledModel;
	private final ValueModel isErrorEnabledModel;
	private final ValueModel isMapEnabledModel;

	public DefaultViewController(LearningProcess learningProcess) {
		super();
		// The true flag makes the adapter listen for property changes on the process, so the flags
		// follow later changes instead of reading the values once.
		this.learningProcessAdapter = new BeanAdapter<LearningProcess>(
				learningProcess, true);
		this.isInferredEnabledModel = IsEmptyConverter
				.isNotEmptyConverter(learningProcessAdapter
						.getValueModel("infered"));
		this.isErrorEnabledModel = IsEmptyConverter
				.isNotEmptyConverter(learningProcessAdapter
						.getValueModel("error"));
		this.isMapEnabledModel = IsNullConverter
				.isNotNullConverter(learningProcessAdapter
						.getValueModel("learning"));
	}

	@Override
	public void control(ViewAdapter viewAdapter) {
		PropertySender.connectAndUpdate(isInferredEnabledModel,
				viewAdapter.getInferredAction(), "enabled");
		PropertySender.connectAndUpdate(isErrorEnabledModel,
				viewAdapter.getErrorAction(), "enabled");
		PropertySender.connectAndUpdate(isMapEnabledModel,
				viewAdapter.getMapAction(), "enabled");
	}

	@Override
	public ValueModel isErrorEnabledModel() {
		return isErrorEnabledModel;
	}

	@Override
	public ValueModel isInferredEnabledModel() {
		return isInferredEnabledModel;
	}

	@Override
	public ValueModel isMapEnabledModel() {
		return isMapEnabledModel;
	}

	@Override
	public void release() {
		learningProcessAdapter.release();
	}

}
