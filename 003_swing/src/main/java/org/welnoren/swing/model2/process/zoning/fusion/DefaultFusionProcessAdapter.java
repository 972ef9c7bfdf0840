/*
 * Takes the buffered ZoningProcess from the buffering support and builds on it a FusionAdapter, a
 * queued fusion action and a MutableFeatureLayer kept in step with the buffered
 * fusionFeatureSource model. One listener turns the action back on whenever the fusion bean or the
 * process's neighbourhood source changes. Release removes that listener and frees the style
 * converter and the fusion adapter.
 */
package org.welnoren.swing.model2.process.zoning.fusion;

import com.jgoodies.binding.value.ValueModel;

import java.beans.PropertyChangeListener;

import javax.swing.Action;

import org.welnoren.model2.algorithm.zoning.fusion.Fusion;
import org.welnoren.model2.layer.feature.mutable.MutableFeatureLayer;
import org.welnoren.model2.layer.feature.mutable.MutableFeatureLayerModel;
import org.welnoren.model2.process.zoning.ZoningProcess;
import org.welnoren.swing.model2.algorithm.zoning.fusion.DefaultFusionAdapter;
import org.welnoren.swing.model2.algorithm.zoning.fusion.FusionAdapter;
import org.welnoren.swing.model2.process.zoning.style.StyleConverter;
import org.util.jgoodies.binding.beans.BeanBufferingSupport2;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.swing.action.ActionQueue;

/**
 * Binds the fusion step of a buffered ZoningProcess: its settings, the action computing it (after
 * the neighbourhood when that is pending) and the layer of the cells with the fused attributes,
 * styled on the first one. Any change of the settings or a new neighbourhood enables the action.
 */
public class DefaultFusionProcessAdapter implements FusionProcessAdapter {

	private final Fusion fusion;
	private final ZoningProcess zoningProcess;
	private final FusionAdapter fusionAdapter;
	private final Action fusionAction;
	private final MutableFeatureLayer layer;
	private final StyleConverter styleConverter;
	private final PropertyChangeListener fusionChangeHandler;

	public DefaultFusionProcessAdapter(BeanBufferingSupport2<ZoningProcess> beanBufferingSupport,
			Action neighborhoodAction) {
		zoningProcess = beanBufferingSupport.getBufferedBean();
		fusion = zoningProcess.getFusion();
		fusionAdapter = new DefaultFusionAdapter(zoningProcess.getSource(), fusion);
		fusionAction = new ActionQueue(new FusionAction(zoningProcess), neighborhoodAction);
		// Listens to every property of the fusion, with no name filter, and to the neighbourhood
		// result, since a new neighbourhood makes the last fusion out of date.
		fusionChangeHandler = evt -> fusionAction.setEnabled(true);
		fusion.addPropertyChangeListener(fusionChangeHandler);
		zoningProcess.addPropertyChangeListener("neighborhoodFeatureSource", fusionChangeHandler);
		ValueModel featureSourceModel = beanBufferingSupport.getModel("fusionFeatureSource");
		// The layer starts with the process's current fusion source and then follows the buffered
		// model, so a recomputed fusion replaces the layer's features.
		layer = new MutableFeatureLayerModel(zoningProcess.getFusionFeatureSource());
		PropertySender.connectAndUpdate(featureSourceModel, layer, "featureSource");
		// The style is derived from the fusion source model, the layer and the fusion attribute
		// adapter, and is pushed to the layer the same way the source is.
		styleConverter = new StyleConverter(featureSourceModel, layer, fusionAdapter.getFusionAttributeAdapter());
		PropertySender.connectAndUpdate(styleConverter, layer, "style");
	}

	@Override
	public FusionAdapter getFusionAdapter() {
		return fusionAdapter;
	}

	@Override
	public Action getFusionAction() {
		return fusionAction;
	}

	@Override
	public MutableFeatureLayer getLayer() {
		return layer;
	}

	@Override
	public void release() {
		// Removed with the same handler instance it was added with, on both beans.
		fusion.removePropertyChangeListener(fusionChangeHandler);
		zoningProcess.removePropertyChangeListener("neighborhoodFeatureSource", fusionChangeHandler);
		styleConverter.release();
		fusionAdapter.release();
	}
}
