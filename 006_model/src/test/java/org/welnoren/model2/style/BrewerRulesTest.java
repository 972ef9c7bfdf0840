/*
 * Checks how brewer styles turn data into rules. It covers the class ranges of the equal-interval,
 * quantile and natural-breaks classifiers, unique-value classes for text, raster bound rules, a
 * range rule refusing an empty range, and deep copies of a style. The helpers build a point source
 * with a single attribute "a", take its first channel through a ChannelGetter, and run
 * FeatureRuleBuilder with the Blues palette. Each test reads back ranges, values or bounds from
 * the built rules.
 */
package org.welnoren.model2.style;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.Range;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;
import org.locationtech.jts.geom.Coordinate;
import org.util.cloning.ClonerUtils;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.coordinate_system.none.NoneCoordinateSystem;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.feature.source.DefaultFeatureSource;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.geometry.GeometryUtils;
import org.welnoren.model2.geometry.point.Point;
import org.welnoren.model2.source.raster.DefaultRasterSource;
import org.welnoren.model2.source.raster.RasterSource;
import org.welnoren.model2.style.brewer.BrewerStyle;
import org.welnoren.model2.style.brewer.channel.Channel;
import org.welnoren.model2.style.brewer.channel.ChannelGetter;
import org.welnoren.model2.style.brewer.classification.classifier.Classifier;
import org.welnoren.model2.style.brewer.classification.classifier.EqualIntervalClassifier;
import org.welnoren.model2.style.brewer.classification.classifier.NaturalBreaksClassifier;
import org.welnoren.model2.style.brewer.classification.classifier.QuantileClassifier;
import org.welnoren.model2.style.brewer.classification.classifier.UniqueValuesClassifier;
import org.welnoren.model2.style.brewer.classification.feature.FeatureClassificationModel;
import org.welnoren.model2.style.brewer.classification.palette.ColorBrewerPalette;
import org.welnoren.model2.style.brewer.feature.FeatureBrewerStyleModel;
import org.welnoren.model2.style.brewer.rule.Rule;
import org.welnoren.model2.style.brewer.rule.bound.BoundRule;
import org.welnoren.model2.style.brewer.rule.explicit.ExplicitRule;
import org.welnoren.model2.style.brewer.rule.range.RangeRule;
import org.welnoren.model2.style.brewer.rule.builder.feature.FeatureRuleBuilder;
import org.welnoren.model2.style.brewer.rule.builder.raster.RasterRuleBuilder;

class BrewerRulesTest {

	private static final ColorBrewerPalette BLUES = new ColorBrewerPalette("Blues");

	/**
	 * All points share (0, 0), since only the attribute values matter to the rule builders.
	 */
	static FeatureSource source(Class<?> binding, Object... values) {
		List<Feature> features = new ArrayList<Feature>();
		for (Object value : values) {
			features.add(new Feature(GeometryUtils.GEOMETRY_FACTORY.createPoint(new Coordinate(0, 0)),
					Collections.singletonList(value)));
		}
		return new DefaultFeatureSource("s", new Attribute(Attribute.GEOMETRY_NAME, Point.class),
				Collections.singletonList(new Attribute("a", binding)), features, new NoneCoordinateSystem());
	}

	/**
	 * The source is visited with a ChannelGetter, and the first channel is kept, the one the tests
	 * use for "a".
	 */
	private static Channel channel(FeatureSource source) {
		ChannelGetter channelGetter = new ChannelGetter();
		source.accept(channelGetter);
		return channelGetter.getChannels().get(0);
	}

	private static List<Object> ranges(Classifier classifier, int classes, Object... values) {
		FeatureSource source = source(Double.class, values);
		List<Object> ranges = new ArrayList<Object>();
		for (Rule rule : new FeatureRuleBuilder(source, new StyleConfiguration().dataCache())
				.getRules(channel(source), classifier, classes, BLUES)) {
			// Every rule is cast to RangeRule, so this helper suits only classifiers expected to
			// build ranges.
			ranges.add(((RangeRule) rule).getRange());
		}
		return ranges;
	}

	@Test
	void breaksOfTheClassifiers() {
		// The values span 0 to 6, and 3 equal classes are 2 wide. Every class is half-open except
		// the last, which is closed so that 6 still falls in a class.
		assertEquals(Arrays.asList(Range.closedOpen(0d, 2d), Range.closedOpen(2d, 4d), Range.closed(4d, 6d)),
				ranges(new EqualIntervalClassifier(), 3, 6d, 0d, 5d, 1d), "equal interval, last class closed");
		// Six of the eight values are 1, so the quartile breaks coincide and 4 requested classes
		// collapse to 2.
		assertEquals(Arrays.asList(Range.closedOpen(1d, 2d), Range.closed(2d, 3d)),
				ranges(new QuantileClassifier(), 4, 1d, 1d, 1d, 1d, 1d, 1d, 2d, 3d), "tied quantiles merge");
		// The values form groups at 1 to 3, 10 to 12 and 30 to 31, and the breaks fall at the
		// starts of the groups.
		assertEquals(Arrays.asList(Range.closedOpen(1d, 10d), Range.closedOpen(10d, 30d), Range.closed(30d, 31d)),
				ranges(new NaturalBreaksClassifier(), 3, 12d, 1d, 31d, 2d, 10d, 3d, 30d, 11d), "natural breaks");
		// Two equal values give one closed range [4, 4] even though 5 classes are asked for.
		assertEquals(Arrays.asList(Range.closed(4d, 4d)), ranges(new QuantileClassifier(), 5, 4d, 4d),
				"a single value makes one class");
	}

	@Test
	void textsAreClassifiedOnlyByUniqueValues() throws Exception {
		FeatureSource source = source(String.class, "e", "b", "a", "d", "c", "a", null);
		FeatureRuleBuilder ruleBuilder = new FeatureRuleBuilder(source, new StyleConfiguration().dataCache());
		// Five distinct non-null texts in 2 classes come out sorted and split 2 and 3. The
		// duplicate "a" appears once, and null is in neither class.
		List<Rule> rules = ruleBuilder.getRules(channel(source), new UniqueValuesClassifier(), 2, BLUES);
		assertEquals(Arrays.asList("a", "b"), ((ExplicitRule) rules.get(0)).getValues());
		assertEquals(Arrays.asList("c", "d", "e"), ((ExplicitRule) rules.get(1)).getValues());

		FeatureBrewerStyleModel style = new FeatureBrewerStyleModel();
		style.setChannel(channel(source));
		style.setClassifier(new EqualIntervalClassifier());
		style.setPalette(BLUES);
		FeatureClassificationModel classification = new FeatureClassificationModel(ruleBuilder, style, source,
				null);
		// Equal intervals cannot be built over texts. classify is expected to throw and to leave
		// the style with no rules.
		assertThrows(IllegalArgumentException.class, classification::classify);
		assertTrue(style.getRules().isEmpty());
	}

	@Test
	void rasterRulesAreBoundedByTheUpperBreaks() {
		RasterSource raster = new DefaultRasterSource("r", new NoneCoordinateSystem(), null, 2, 2,
				Collections.singletonList("gray"), new double[][] { { 0, Double.NaN, 10, 5 } });
		ChannelGetter channelGetter = new ChannelGetter();
		raster.accept(channelGetter);
		List<Rule> rules = new RasterRuleBuilder(raster, new StyleConfiguration().dataCache())
				.getRules(channelGetter.getChannels().get(0), new EqualIntervalClassifier(), 2, BLUES);
		// Over 0 to 10, two equal classes have the upper breaks 5 and 10, so the NaN cell is
		// expected not to shift them.
		assertEquals(Arrays.asList(5d, 10d), Arrays.asList(((BoundRule) rules.get(0)).getValue(),
				((BoundRule) rules.get(1)).getValue()));
	}

	@Test
	void aRangeRuleRefusesAnEmptyRange() {
		RangeRule rule = new RangeRule(Range.closedOpen(0d, 10d), null);
		// A minimum of 12 above the upper bound 10 would make an empty range, so it is refused
		// with a message naming the invalid range.
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> rule.setMinimum(12d));
		assertTrue(e.getMessage().contains("Invalid range:"), e.getMessage());
		// The failed call leaves the minimum at 0.
		assertEquals(0d, rule.getMinimum());
	}

	@Test
	void aCopiedStyleKeepsItsChoicesAndTellsOfRuleChanges() {
		FeatureSource source = source(Double.class, 1d, 2d, 3d);
		BrewerStyle style = new FeatureBrewerStyleModel();
		style.setPalette(BLUES);
		style.setRules(new FeatureRuleBuilder(source, new StyleConfiguration().dataCache())
				.getRules(channel(source), new QuantileClassifier(), 2, BLUES));
		BrewerStyle copy = ClonerUtils.deepClone(style);
		assertEquals(BLUES, copy.getPalette());
		// The deep clone is expected to hold the same palette and rules that are new instances,
		// not shared ones.
		assertFalse(copy.getRules().get(0) == style.getRules().get(0));
		style.setRules(style.getRules());
		// Setting the style's own rule list again is expected to keep its 2 rules.
		assertEquals(2, style.getRules().size(), "its own rules set again are kept");
		AtomicInteger changes = new AtomicInteger();
		((FeatureBrewerStyleModel) copy).addPropertyChangeListener(BrewerStyle.PROPERTY_RULES,
				evt -> changes.incrementAndGet());
		// The listener is added to the copy, and changing one of the copy's rules is expected to
		// fire exactly one rules change on it.
		copy.getRules().get(0).setColor(java.awt.Color.RED);
		assertEquals(1, changes.get());
	}
}
