package org.welnoren.model2.feature.source.filter;

import org.welnoren.model2.feature.source.FeatureSource;

/**
 * The features of another source that pass a filter.
 */
public interface FilterSource extends FeatureSource {
}
