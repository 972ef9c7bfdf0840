/*
 * Contract for exposing a feature process's source layer and releasing the adapter.
 */
package org.welnoren.swing.model2.process.feature;

import org.welnoren.model2.layer.feature.FeatureLayer;

public interface FeatureProcessAdapter {
	void release();

	FeatureLayer getSourceLayer();
}
