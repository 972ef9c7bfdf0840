package org.welnoren.swing.model2.style.brewer.classification.feature;

import com.google.common.cache.LoadingCache;

import org.apache.commons.collections.keyvalue.MultiKey;
import org.welnoren.model2.style.brewer.classification.Classification;
import org.welnoren.model2.style.brewer.classification.feature.FeatureClassification;
import org.welnoren.swing.model2.style.brewer.classification.DefaultClassificationAdapter;

/** Default implementation of a feature classification decorator to provide interoperability 
 * at view projected over an existing feature classification instance.
 * 
 */
public class DefaultFeatureClassificationAdapter extends
		DefaultClassificationAdapter implements FeatureClassificationAdapter {

	/**
	 * Adds no members; all feature behaviour comes from the base adapter, which receives the same
	 * data cache used by the style editor.
	 */
	public DefaultFeatureClassificationAdapter(FeatureClassification featureClassification,
			LoadingCache<MultiKey, Object> dataCache) {
		// The cast passes the feature classification to the base constructor as a plain
		// Classification.
		super((Classification) featureClassification,dataCache);
	}

}
