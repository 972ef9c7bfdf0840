/*
 * Turns k+1 breaks into k range rules of a feature attribute, one per class. Each rule takes the
 * colour at its class index, so colors needs at least breaks.length - 1 entries.
 */
package org.welnoren.model2.style.brewer.rule.builder.feature;

import com.google.common.cache.LoadingCache;
import com.google.common.collect.Range;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.keyvalue.MultiKey;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.style.brewer.rule.Rule;
import org.welnoren.model2.style.brewer.rule.builder.RuleBuilder;
import org.welnoren.model2.style.brewer.rule.range.RangeRule;

/**
 * Builds range rules of the attribute values of a feature source (bean "featureRuleBuilder").
 */
public class FeatureRuleBuilder extends RuleBuilder {

	public FeatureRuleBuilder(FeatureSource featureSource,
			LoadingCache<MultiKey, Object> dataCache) {
		super(featureSource, dataCache);
	}

	@Override
	public List<Rule> getRules(double[] breaks, List<Color> colors) {
		List<Rule> rules = new ArrayList<Rule>();
		// Each class needs a lower and an upper break, so the loop stops one short, and fewer than
		// two breaks give no rules.
		for (int i = 0; i + 1 < breaks.length; i++) {
			// Every class but the last is half-open, and the last is closed so the top break is
			// included. For example, breaks {0, 5, 10} give [0.0..5.0) then [5.0..10.0].
			rules.add(new RangeRule(i + 2 < breaks.length ? Range.closedOpen(breaks[i], breaks[i + 1])
					: Range.closed(breaks[i], breaks[i + 1]), colors.get(i)));
		}
		return rules;
	}
}
