/*
 * Builds the controls for the merge step of a zoning process from a buffered ZoningProcess bean.
 * The constructor first creates a merge adapter over the bean's merge, bounded feature size and
 * border area models, then wraps a MergeAction and the given fusion action into one queued,
 * validated action. A shared MergeDocumentListener links the two: the adapter receives it for its
 * documents, and it re-enables the action when they are edited.
 */
package org.welnoren.swing.model2.process.zoning.merge;

import com.jgoodies.binding.value.ValueModel;

import javax.measure.Unit;
import javax.swing.Action;

import org.welnoren.model2.process.zoning.ZoningProcess;
import org.welnoren.swing.model2.algorithm.zoning.merge.DefaultMergeAdapter;
import org.welnoren.swing.model2.algorithm.zoning.merge.MergeAdapter;
import org.util.jgoodies.binding.beans.BeanBufferingSupport2;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.jgoodies.binding.converter.ValueConverterFactory;
import org.util.swing.action.ActionQueue;
import org.util.swing.jgoodies.validation.ValidatableAction;

public class DefaultMergeProcessAdapter implements MergeProcessAdapter {

	/**
	 * Created along with the object so it can be handed to the adapter before the action it
	 * enables exists; initializeMergeAction attaches that action to it afterwards.
	 */
	private final MergeDocumentListener mergeDocumentListener = new MergeDocumentListener();

	private MergeAdapter mergeAdapter;
	private Action mergeAction;

	public DefaultMergeProcessAdapter(
			BeanBufferingSupport2<ZoningProcess> beanBufferingSupport,
			Unit<?> boundedFeatureSizeUnit, Action fusionAction) {
		super();
		// Must run first, because the action built next reads this adapter's validation model.
		initializeMergeAdapter(beanBufferingSupport, boundedFeatureSizeUnit);
		initializeMergeAction(beanBufferingSupport, fusionAction);
	}

	private void initializeMergeAction(
			BeanBufferingSupport2<ZoningProcess> beanBufferingSupport,
			Action fusionAction) {
		Action mergeActionQueue = new ActionQueue(new MergeAction(
				beanBufferingSupport.getBufferedBean()), fusionAction);
		mergeAction = new ValidatableAction(
				mergeAdapter.getMergeValidationModel(), mergeActionQueue);
		// The action's enabled state follows the merge model through a true converter.
		PropertySender
				.connectAndUpdate(ValueConverterFactory
						.getTrueConverter(beanBufferingSupport.getModel("merge")),
						mergeAction, "enabled");
		mergeDocumentListener.setMergeAction(mergeAction);
	}

	private void initializeMergeAdapter(
			BeanBufferingSupport2<ZoningProcess> beanBufferingSupport,
			Unit<?> boundedFeatureSizeUnit) {
		ValueModel borderAreaModel = beanBufferingSupport.getModel("borderArea");
		ValueModel boundedFeatureSizeModel = beanBufferingSupport
				.getModel("boundedFeatureSize");
		mergeAdapter = new DefaultMergeAdapter(beanBufferingSupport.getModel("merge"),
				boundedFeatureSizeModel, borderAreaModel, boundedFeatureSizeUnit,
				mergeDocumentListener);
	}

	@Override
	public void release() {
		mergeAdapter.release();
	}

	@Override
	public MergeAdapter getMergeAdapter() {
		return mergeAdapter;
	}

	@Override
	public Action getMergeAction() {
		return mergeAction;
	}

}
