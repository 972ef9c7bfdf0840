/*
 * Adapter that turns a feature process's source into a feature layer once, at construction, by
 * visiting the source with a layer builder. It then hands out that same layer on every call.
 */
package org.welnoren.swing.model2.process.feature;

import org.welnoren.model2.layer.feature.FeatureLayer;
import org.welnoren.model2.layer.feature.FeatureLayerBuilderVisitor;
import org.welnoren.model2.process.feature.FeatureProcess;

public final class DefaultFeatureProcessAdapter implements FeatureProcessAdapter {

	private FeatureLayer sourceLayer;

	public DefaultFeatureProcessAdapter(FeatureProcess featureProcess) {
		initializeSourceLayer(featureProcess);
	}

	/**
	 * The visitor collects the layer while accepting the source, so the layer is read only after
	 * accept returns.
	 */
	private void initializeSourceLayer(FeatureProcess featureProcess) {
		FeatureLayerBuilderVisitor featureLayerBuilderVisitor = new FeatureLayerBuilderVisitor();
		featureProcess.getSource().accept(featureLayerBuilderVisitor);
		sourceLayer = featureLayerBuilderVisitor.getFeatureLayer();
	}

	/**
	 * Holds nothing that needs freeing, so release does nothing.
	 */
	@Override
	public void release() {
	}

	@Override
	public FeatureLayer getSourceLayer() {
		return sourceLayer;
	}
}
