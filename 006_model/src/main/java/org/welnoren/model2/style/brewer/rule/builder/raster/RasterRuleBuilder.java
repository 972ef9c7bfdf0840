package org.welnoren.model2.style.brewer.rule.builder.raster;

import com.google.common.cache.LoadingCache;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.keyvalue.MultiKey;
import org.welnoren.model2.source.raster.RasterSource;
import org.welnoren.model2.style.brewer.rule.Rule;
import org.welnoren.model2.style.brewer.rule.bound.BoundRule;
import org.welnoren.model2.style.brewer.rule.builder.RuleBuilder;

/**
 * Builds bound rules of the band samples of a raster source (bean "rasterRuleBuilder"): a rule per
 * class, bounded by the upper break of the class.
 */
public class RasterRuleBuilder extends RuleBuilder {

	public RasterRuleBuilder(RasterSource rasterSource, LoadingCache<MultiKey, Object> dataCache) {
		super(rasterSource, dataCache);
	}

	@Override
	public List<Rule> getRules(double[] breaks, List<Color> colors) {
		List<Rule> rules = new ArrayList<Rule>();
		for (int i = 0; i + 1 < breaks.length; i++) {
			rules.add(new BoundRule(breaks[i + 1], colors.get(i)));
		}
		return rules;
	}
}
