/*
 * Marks a classification as one of features, adding nothing to Classification.
 */
package org.welnoren.model2.style.brewer.classification.feature;

import org.welnoren.model2.style.brewer.classification.Classification;

public interface FeatureClassification extends Classification {
}
