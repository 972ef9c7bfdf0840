/*
 * Feature layer model whose source can be swapped: the public setter only widens access to the
 * inherited one, which fires a featureSource property change.
 */
package org.welnoren.model2.layer.feature.mutable;

import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.layer.feature.FeatureLayerModel;

@SuppressWarnings("serial")
public class MutableFeatureLayerModel extends FeatureLayerModel implements MutableFeatureLayer {

	public MutableFeatureLayerModel(FeatureSource featureSource) {
		super(featureSource);
	}

	@Override
	public void setFeatureSource(FeatureSource featureSource) {
		super.setFeatureSource(featureSource);
	}
}
