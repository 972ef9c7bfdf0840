package org.welnoren.model2.style.brewer.classification.feature;

import com.google.common.cache.LoadingCache;

import org.apache.commons.collections.keyvalue.MultiKey;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.style.brewer.classification.ClassificationModel;
import org.welnoren.model2.style.brewer.feature.FeatureBrewerStyle;
import org.welnoren.model2.style.brewer.rule.builder.feature.FeatureRuleBuilder;

/**
 * The classification of a feature brewer style; the rule builder reads the source's values through
 * the data cache.
 */
@SuppressWarnings("serial")
public class FeatureClassificationModel extends ClassificationModel implements FeatureClassification {

	public FeatureClassificationModel(FeatureRuleBuilder featureRuleBuilder,
			FeatureBrewerStyle featureBrewerStyle, FeatureSource featureSource,
			LoadingCache<MultiKey, Object> dataCache) {
		super(featureRuleBuilder, featureBrewerStyle);
	}
}
