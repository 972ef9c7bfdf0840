/*
 * Feature layer model on a filter source; the cast in getFeatureSource relies on the stored source
 * being the FilterSource the constructor took.
 */
package org.welnoren.model2.layer.feature.filter;

import org.welnoren.model2.feature.source.filter.FilterSource;
import org.welnoren.model2.layer.feature.FeatureLayerModel;

@SuppressWarnings("serial")
public class FilterLayerModel extends FeatureLayerModel implements FilterLayer {

	public FilterLayerModel(FilterSource filterSource) {
		super(filterSource);
	}

	@Override
	public FilterSource getFeatureSource() {
		return (FilterSource) super.getFeatureSource();
	}
}
