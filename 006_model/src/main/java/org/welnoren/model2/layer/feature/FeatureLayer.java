/*
 * Layer kind that shows a feature source, which getFeatureSource returns.
 */
package org.welnoren.model2.layer.feature;

import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.layer.Layer;

public interface FeatureLayer extends Layer {

	FeatureSource getFeatureSource();
}
