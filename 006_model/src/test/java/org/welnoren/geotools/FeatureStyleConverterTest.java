/*
 * Checks that a brewer style model converted to a GeoTools style colours features by their range
 * rules, and that a later rule change reaches listeners as a new style. Four point features, each
 * with one yield value, are classed by two range rules. Each feature's colour is read from the
 * first rule whose filter accepts it, and a listener captures the style sent after a colour
 * change.
 */
package org.welnoren.geotools;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.util.List;

import com.google.common.collect.Range;
import com.jgoodies.binding.value.ValueHolder;

import org.geotools.data.DataUtilities;
import org.geotools.styling.PointSymbolizer;
import org.geotools.styling.Rule;
import org.geotools.styling.Style;
import org.junit.jupiter.api.Test;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.GeometryFactory;
import org.opengis.feature.simple.SimpleFeature;
import org.welnoren.geotools.styling.feature.GTFeatureStyleConverter;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.coordinate_system.none.NoneCoordinateSystem;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.feature.source.DefaultFeatureSource;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.geometry.point.Point;
import org.welnoren.model2.style.brewer.channel.Channel;
import org.welnoren.model2.style.brewer.feature.FeatureBrewerStyleModel;
import org.welnoren.model2.style.brewer.rule.range.RangeRule;

class FeatureStyleConverterTest {

	private static final GeometryFactory GF = new GeometryFactory();

	/**
	 * The yield is also the x coordinate; it is the only data value, at index 0, which is the
	 * index the channel reads.
	 */
	private static Feature point(double yield) {
		return new Feature(GF.createPoint(new Coordinate(yield, 0)), List.of(yield));
	}

	/** The fill colour of each feature, from the first rule that accepts it (null when none does). */
	private static List<Color> colors(Style style, FeatureSource source) {
		return DataUtilities.list(FeatureUtils.getFeatureCollection(source)).stream().map((SimpleFeature f) -> {
			for (Rule rule : style.featureTypeStyles().get(0).rules()) {
				if (rule.getFilter().evaluate(f)) {
					return ((PointSymbolizer) rule.symbolizers().get(0)).getFill().getColor();
				}
			}
			return null;
		}).toList();
	}

	@Test
	void brewerClassesColourTheirValuesAndFollowRuleChanges() {
		FeatureSource source = new DefaultFeatureSource("yields", new Attribute("the_geom", Point.class),
				List.of(new Attribute("yield", Double.class)), List.of(point(1), point(5), point(10), point(11)),
				new NoneCoordinateSystem());
		FeatureBrewerStyleModel style = new FeatureBrewerStyleModel();
		style.setChannel(new Channel(0, "yield", Double.class));
		RangeRule low = new RangeRule(Range.closedOpen(1.0, 5.0), Color.RED);
		style.setRules(List.of(low, new RangeRule(Range.closed(5.0, 10.0), Color.BLUE)));
		GTFeatureStyleConverter converter = new GTFeatureStyleConverter(new ValueHolder(style),
				FeatureUtils.getSchema(source));

		// 1 falls in [1, 5) and is red; 5 and 10 fall in the closed [5, 10] and are blue; 11
		// matches no rule and gets null. Arrays.asList is used because List.of rejects null.
		assertEquals(java.util.Arrays.asList(Color.RED, Color.BLUE, Color.BLUE, null),
				colors((Style) converter.getValue(), source));
		// a layer connected to the converter gets the new style when a rule changes
		Style[] sent = new Style[1];
		converter.addValueChangeListener(evt -> sent[0] = (Style) evt.getNewValue());
		low.setColor(Color.GREEN);
		assertEquals(Color.GREEN, colors(sent[0], source).get(0));
	}
}
