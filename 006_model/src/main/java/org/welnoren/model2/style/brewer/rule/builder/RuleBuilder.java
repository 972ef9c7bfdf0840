package org.welnoren.model2.style.brewer.rule.builder;

import com.google.common.cache.LoadingCache;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.keyvalue.MultiKey;
import org.welnoren.model2.source.Source;
import org.welnoren.model2.style.brewer.channel.Channel;
import org.welnoren.model2.style.brewer.classification.classifier.Classifier;
import org.welnoren.model2.style.brewer.classification.palette.Palette;
import org.welnoren.model2.style.brewer.rule.Rule;

/**
 * Builds the rules of a channel of a source. The sorted values of the channel come from the data
 * cache, under the key (source, channel).
 */
public abstract class RuleBuilder {

	private final Source source;
	private final LoadingCache<MultiKey, Object> dataCache;

	protected RuleBuilder(Source source, LoadingCache<MultiKey, Object> dataCache) {
		this.source = source;
		this.dataCache = dataCache;
	}

	public List<Rule> getRules(Channel channel, Classifier classifier, int classes,
			Palette palette) {
		List<?> sortedValues = (List<?>) dataCache.getUnchecked(new MultiKey(source, channel));
		return classifier.getRules(sortedValues, classes, palette, this);
	}

	/** The rules of the classes between the breaks b0 < ... < bk, with one colour each. */
	public abstract List<Rule> getRules(double[] breaks, List<Color> colors);

	/** n colours of the palette, taken again from the first past its size. */
	public static List<Color> getColors(Palette palette, int n) {
		List<Color> colors = new ArrayList<Color>();
		if (n > 0) {
			List<Color> paletteColors = palette.getColors(Math.min(n, palette.getMaxColors()));
			for (int i = 0; i < n; i++) {
				colors.add(paletteColors.get(i % paletteColors.size()));
			}
		}
		return colors;
	}
}
