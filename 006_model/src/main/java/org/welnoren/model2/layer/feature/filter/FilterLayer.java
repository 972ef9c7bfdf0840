/*
 * Feature layer whose source is narrowed to a FilterSource, the features passing a filter.
 */
package org.welnoren.model2.layer.feature.filter;

import org.welnoren.model2.feature.source.filter.FilterSource;
import org.welnoren.model2.layer.feature.FeatureLayer;

public interface FilterLayer extends FeatureLayer {

	@Override
	FilterSource getFeatureSource();
}
