package org.welnoren.model2.process.feature;

import org.welnoren.model2.feature.source.FeatureSource;

/**
 * A process working on the features of a source.
 */
public interface FeatureProcess {

	FeatureSource getSource();
}
