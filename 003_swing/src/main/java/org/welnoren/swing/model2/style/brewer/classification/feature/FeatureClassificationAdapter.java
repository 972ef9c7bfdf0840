package org.welnoren.swing.model2.style.brewer.classification.feature;

import org.welnoren.swing.model2.style.brewer.classification.ClassificationAdapter;

/** Special ClassificationAdapter decorator for interoperability at view with FeatureClassification.
 * 
 */
public interface FeatureClassificationAdapter extends ClassificationAdapter {
	
}
