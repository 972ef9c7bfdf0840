/*
 * Read-only converter that turns the model2 style held by a value model into a GeoTools Style for
 * one feature type. It converts again when the subject is replaced, and also when the current
 * style fires a property change inside, through a StyleObserver moved to each new subject value.
 * Simple styles become one unfiltered rule and brewer styles one filtered rule per range, explicit
 * or bound rule. SLD styles are loaded from their URL, and anything else gets the GeoTools simple
 * style for the schema.
 */
package org.welnoren.geotools.styling.feature;

import java.awt.Color;

import com.google.common.collect.BoundType;
import com.jgoodies.binding.value.AbstractConverter;
import com.jgoodies.binding.value.ValueModel;

import org.geotools.factory.CommonFactoryFinder;
import org.geotools.styling.FeatureTypeStyle;
import org.geotools.styling.Fill;
import org.geotools.styling.LineSymbolizer;
import org.geotools.styling.PointSymbolizer;
import org.geotools.styling.PolygonSymbolizer;
import org.geotools.styling.Rule;
import org.geotools.styling.SLD;
import org.geotools.styling.Stroke;
import org.geotools.styling.Style;
import org.geotools.styling.Symbolizer;
import org.locationtech.jts.geom.Lineal;
import org.locationtech.jts.geom.Polygonal;
import org.opengis.feature.simple.SimpleFeatureType;
import org.opengis.filter.Filter;
import org.opengis.filter.FilterFactory2;
import org.opengis.filter.expression.Expression;
import org.welnoren.geotools.styling.StyleObserver;
import org.welnoren.geotools.styling.sld.SldStyles;
import org.welnoren.model2.style.brewer.feature.FeatureBrewerStyle;
import org.welnoren.model2.style.brewer.feature.graphic.Graphic;
import org.welnoren.model2.style.brewer.rule.bound.BoundRule;
import org.welnoren.model2.style.brewer.rule.explicit.ExplicitRule;
import org.welnoren.model2.style.brewer.rule.range.RangeRule;
import org.welnoren.model2.style.simple.feature.FeatureSimpleStyle;
import org.welnoren.model2.style.sld.DefaultSldStyle;

/**
 * The GeoTools style of the model2 style held by the subject, for features of a type; it changes
 * too when the model2 style changes inside.
 */
@SuppressWarnings("serial")
public class GTFeatureStyleConverter extends AbstractConverter {

	private static final FilterFactory2 FF = CommonFactoryFinder.getFilterFactory2(null);

	private final SimpleFeatureType schema;
	/**
	 * On any change inside the observed style, fires a value change with null as the old value, so
	 * listeners are notified of the newly converted style.
	 */
	private final StyleObserver styleObserver = new StyleObserver(evt -> fireValueChange(null, getValue()));

	public GTFeatureStyleConverter(ValueModel subject, SimpleFeatureType schema) {
		super(subject);
		this.schema = schema;
		// The current value is observed at once; the listener below then moves the observer to
		// each new subject value.
		styleObserver.observe(subject.getValue());
		subject.addValueChangeListener(evt -> styleObserver.observe(evt.getNewValue()));
	}

	@Override
	public Object convertFromSubject(Object subjectValue) {
		return getStyle((org.welnoren.model2.style.Style) subjectValue, schema);
	}

	@Override
	public void setValue(Object newValue) {
		// A GeoTools style cannot be converted back into a model2 style, so writing is refused.
		throw new UnsupportedOperationException();
	}

	/** Without a style (or with one of another kind), the simple style of the type. */
	public static Style getStyle(org.welnoren.model2.style.Style style, SimpleFeatureType schema) {
		if (style instanceof FeatureSimpleStyle) {
			return new Style(new FeatureTypeStyle(
					new Rule(null, getSymbolizer(schema, ((FeatureSimpleStyle) style).getColor(), 1, null))));
		} else if (style instanceof FeatureBrewerStyle) {
			return getStyle((FeatureBrewerStyle) style, schema);
		} else if (style instanceof DefaultSldStyle) {
			return SldStyles.getStyle(((DefaultSldStyle) style).getUrl());
		}
		return SLD.createSimpleStyle(schema);
	}

	private static Style getStyle(FeatureBrewerStyle style, SimpleFeatureType schema) {
		FeatureTypeStyle featureTypeStyle = new FeatureTypeStyle();
		Expression property = FF.property(style.getChannel().getName());
		double opacity = style.getOpacity() != null ? style.getOpacity() : 1;
		Comparable<?> previousBound = null;
		for (org.welnoren.model2.style.brewer.rule.Rule rule : style.getRules()) {
			Filter filter;
			if (rule instanceof RangeRule) {
				RangeRule range = (RangeRule) rule;
				// The lower bound follows the range's bound type and the upper bound follows
				// isMaximumIncluded; e.g. a closed-open 0..10 range gives property >= 0 and
				// property < 10.
				Filter lower = range.getRange().lowerBoundType() == BoundType.CLOSED
						? FF.greaterOrEqual(property, FF.literal(range.getMinimum()))
						: FF.greater(property, FF.literal(range.getMinimum()));
				filter = FF.and(lower, range.isMaximumIncluded() ? FF.lessOrEqual(property, FF.literal(range.getMaximum()))
						: FF.less(property, FF.literal(range.getMaximum())));
			} else if (rule instanceof ExplicitRule) {
				// Starting from EXCLUDE, which matches nothing, means an explicit rule without
				// values matches no feature; each value adds an equality by OR.
				filter = Filter.EXCLUDE;
				for (Object value : ((ExplicitRule) rule).getValues()) {
					filter = FF.or(filter, FF.equals(property, FF.literal(value)));
				}
			} else if (rule instanceof BoundRule) {
				Comparable<?> bound = ((BoundRule) rule).getValue();
				// Bound rules form consecutive classes: each one matches values up to its own
				// bound and above the bound of the previous bound rule. For example, bounds 10 and
				// 20 give <= 10 and then > 10 and <= 20. Only bound rules update previousBound.
				filter = FF.lessOrEqual(property, FF.literal(bound));
				if (previousBound != null) {
					filter = FF.and(FF.greater(property, FF.literal(previousBound)), filter);
				}
				previousBound = bound;
			} else {
				// Rules of other kinds add nothing to the style.
				continue;
			}
			Rule gtRule = new Rule(filter, getSymbolizer(schema, rule.getColor(), opacity, style.getGraphic()));
			gtRule.setTitle(rule.toString());
			featureTypeStyle.rules().add(gtRule);
		}
		return new Style(featureTypeStyle);
	}

	/** Polygons filled with the colour, lines drawn in it, points marked with the graphic. */
	static Symbolizer getSymbolizer(SimpleFeatureType schema, Color color, double opacity, Graphic graphic) {
		// A schema without geometry takes Object as its binding, which falls through to the point
		// symbolizer.
		Class<?> binding = schema.getGeometryDescriptor() == null ? Object.class
				: schema.getGeometryDescriptor().getType().getBinding();
		if (Polygonal.class.isAssignableFrom(binding)) {
			return new PolygonSymbolizer(new Fill(color, opacity), new Stroke(Color.DARK_GRAY, 0.5, opacity, null));
		} else if (Lineal.class.isAssignableFrom(binding)) {
			return new LineSymbolizer(new Stroke(color, 1.5, opacity, null));
		}
		// Without a graphic, or without its mark or its size, points are circles of size 6
		// outlined in a darker shade of the colour.
		String mark = graphic != null && graphic.getMark() != null ? graphic.getMark().getName() : "circle";
		int size = graphic != null && graphic.getSize() != null ? graphic.getSize() : 6;
		return new PointSymbolizer(mark, size, new Fill(color, opacity), new Stroke(color.darker(), 0.5, opacity, null));
	}
}
