/*
 * Builds a default feature brewer style. A fresh style model, which already holds the default
 * graphic and listens to it, is passed with the rule builder, source and data cache to
 * BrewerStyleModel.withDefaults, whose result is returned.
 */
package org.welnoren.model2.style.brewer.feature;

import com.google.common.cache.LoadingCache;

import org.apache.commons.collections.keyvalue.MultiKey;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.style.brewer.BrewerStyleModel;
import org.welnoren.model2.style.brewer.rule.builder.feature.FeatureRuleBuilder;

public final class FeatureBrewerStyleUtils {

	private FeatureBrewerStyleUtils() {
	}

	/** A new style of the source's default channel, classified by the defaults. */
	public static FeatureBrewerStyle getDefaultFeatureBrewerStyle(
			FeatureRuleBuilder featureRuleBuilder, FeatureSource featureSource,
			LoadingCache<MultiKey, Object> dataCache) {
		return BrewerStyleModel.withDefaults(new FeatureBrewerStyleModel(), featureRuleBuilder,
				featureSource, dataCache);
	}
}
