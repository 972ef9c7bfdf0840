package org.welnoren.model2.layer.feature.mutable;

import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.layer.feature.FeatureLayer;

/**
 * A feature layer whose source can be replaced (bound property "featureSource").
 */
public interface MutableFeatureLayer extends FeatureLayer {

	void setFeatureSource(FeatureSource featureSource);
}
