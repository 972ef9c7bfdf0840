package org.welnoren.model2.layer.feature;

import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.source.visitor.SourceAdapter;

/**
 * Builds a feature layer on the visited feature source; null until one is visited.
 */
public class FeatureLayerBuilderVisitor extends SourceAdapter {

	private FeatureLayer featureLayer;

	@Override
	public void visit(FeatureSource featureSource) {
		featureLayer = new FeatureLayerModel(featureSource);
	}

	public FeatureLayer getFeatureLayer() {
		return featureLayer;
	}
}
