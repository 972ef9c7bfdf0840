/*
 * Builds and holds the Swing-side pieces for editing a data fusion's list of inputs: a new, an
 * edit and a remove action, plus a SelectionInList over the fusion's input list model. The edit
 * and remove actions are given the same selection value holder as the SelectionInList, so the
 * input selected in a bound list becomes the one those actions work on. The getters hand out these
 * same instances each time. release() schedules the list's release on the Swing event thread.
 */
package org.welnoren.swing.model2.process.data.fusion.inputs;

import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;

import javax.swing.Action;
import javax.swing.SwingUtilities;

import org.welnoren.model2.algorithm.data.fusion.DataFusion;
import org.welnoren.model2.algorithm.data.fusion.input.Input;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.attribute.AttributeRangeCache;
import org.welnoren.swing.model2.process.data.fusion.input.editor.EditInputAction;
import org.welnoren.swing.model2.process.data.fusion.input.newer.NewInputAction;
import org.welnoren.swing.model2.process.data.fusion.input.remover.RemoveInputAction;
import org.util.swing.jgoodies.binding.list.IndirectListModelReleaser;

public class DefaultInputsAdapter implements InputsAdapter {

	/**
	 * The shared selection holder. A field initializer runs before the constructor body, so this
	 * holder already exists when the actions and the list below receive it.
	 */
	private final ValueModel inputSelectionModel = new ValueHolder();
	private final Action newInputAction;
	private final Action editInputAction;
	private final Action removeInputAction;
	private final SelectionInList<Input> inputSelectionInList;

	public DefaultInputsAdapter(DataFusion dataFusion,
			AttributeRangeCache<Double> attributeRangeCache,
			FeatureSource featureSource) {
		this.newInputAction = new NewInputAction(dataFusion,
				attributeRangeCache, featureSource);
		this.editInputAction = new EditInputAction(dataFusion,
				inputSelectionModel, attributeRangeCache, featureSource);
		this.removeInputAction = new RemoveInputAction(dataFusion,
				inputSelectionModel);
		// The SelectionInList keeps the selected Input in inputSelectionModel, the same holder the
		// edit and remove actions were given above, so the list's selection and the actions'
		// target stay in step.
		this.inputSelectionInList = new SelectionInList<Input>(
				dataFusion.getInputListModel(), inputSelectionModel);
	}

	@Override
	public void release() {
		// The releaser is queued with invokeLater instead of running inline, so it runs on the
		// event dispatch thread after any events already waiting there.
		SwingUtilities
				.invokeLater(new IndirectListModelReleaser(inputSelectionInList));
	}

	@Override
	public ValueModel getInputSelectionModel() {
		return inputSelectionModel;
	}

	@Override
	public Action getNewInputAction() {
		return newInputAction;
	}

	@Override
	public Action getEditInputAction() {
		return editInputAction;
	}

	@Override
	public Action getRemoveInputAction() {
		return removeInputAction;
	}

	@Override
	public SelectionInList<Input> getInputSelectionInList() {
		return inputSelectionInList;
	}

}
