/*
 * Turns the model2 style held by a value model into a GeoTools style for drawing a coverage, and
 * fires a new value whenever that style changes inside. A style observer watches the subject's
 * current style, and the subject's own listener points the observer at each new style. getStyle
 * picks the path: an SLD style is read through SldStyles, a brewer style gets a colour map built
 * from its rules, and any other style, or null, gets a bare raster symbolizer.
 */
package org.welnoren.geotools.styling.raster;

import java.awt.Color;
import java.util.List;

import com.jgoodies.binding.value.AbstractConverter;
import com.jgoodies.binding.value.ValueModel;

import org.geotools.coverage.grid.GridCoverage2D;
import org.geotools.renderer.lite.StreamingRenderer;
import org.geotools.styling.ColorMap;
import org.geotools.styling.ColorMapEntry;
import org.geotools.styling.FeatureTypeStyle;
import org.geotools.styling.RasterSymbolizer;
import org.geotools.styling.Rule;
import org.geotools.styling.Style;
import org.welnoren.geotools.styling.StyleObserver;
import org.welnoren.geotools.styling.sld.SldStyles;
import org.welnoren.model2.style.brewer.raster.RasterBrewerStyle;
import org.welnoren.model2.style.brewer.rule.bound.BoundRule;
import org.welnoren.model2.style.brewer.rule.explicit.ExplicitRule;
import org.welnoren.model2.style.brewer.rule.range.RangeRule;
import org.welnoren.model2.style.sld.DefaultSldStyle;

/**
 * The GeoTools style of the model2 style held by the subject, for a coverage; it changes too when
 * the model2 style changes inside. Without a style, a grey ramp.
 */
@SuppressWarnings("serial")
public class GTRasterStyleConverter extends AbstractConverter {

	/**
	 * The null old value keeps a non-null result from being dropped as unchanged, so listeners
	 * reread getValue and get a fresh conversion.
	 */
	private final StyleObserver styleObserver = new StyleObserver(evt -> fireValueChange(null, getValue()));

	public GTRasterStyleConverter(ValueModel subject, GridCoverage2D gridCoverage2D) {
		super(subject);
		// The style held before any event is observed here; the listener below covers only later
		// replacements.
		styleObserver.observe(subject.getValue());
		subject.addValueChangeListener(evt -> styleObserver.observe(evt.getNewValue()));
	}

	@Override
	public Object convertFromSubject(Object subjectValue) {
		return getStyle((org.welnoren.model2.style.Style) subjectValue);
	}

	@Override
	public void setValue(Object newValue) {
		// Read-only: a GeoTools style is never turned back into a model2 style.
		throw new UnsupportedOperationException();
	}

	public static Style getStyle(org.welnoren.model2.style.Style style) {
		if (style instanceof DefaultSldStyle) {
			return SldStyles.getStyle(((DefaultSldStyle) style).getUrl());
		}
		RasterSymbolizer symbolizer = style instanceof RasterBrewerStyle ? getSymbolizer((RasterBrewerStyle) style)
				: new RasterSymbolizer();
		return new Style(new FeatureTypeStyle(new Rule(null, symbolizer)));
	}

	public static RasterSymbolizer getRasterSymbolizer(org.welnoren.model2.style.Style style) {
		// Works for every style kind, since the symbolizer is taken back out of whatever style
		// getStyle built, SLD ones included.
		return StreamingRenderer.rasterSymbolizer(getStyle(style));
	}

	private static ColorMapEntry entry(Object quantity, Color color, double opacity) {
		// Quantities must be Numbers; the label is left null.
		return new ColorMapEntry(((Number) quantity).doubleValue(), color, opacity, null);
	}

	/**
	 * Bound rules colour the values up to their bound; range rules those in their range (below the
	 * first range, none); explicit rules their values. With interpolation, colours blend between
	 * the bounds.
	 */
	private static RasterSymbolizer getSymbolizer(RasterBrewerStyle style) {
		ColorMap colorMap = new ColorMap();
		List<org.welnoren.model2.style.brewer.rule.Rule> rules = style.getRules();
		boolean ramp = style.isInterpolation();
		// Intervals colour each value with the first entry whose quantity lies above it; a ramp
		// blends between entries.
		colorMap.setType(ramp ? ColorMap.TYPE_RAMP : ColorMap.TYPE_INTERVALS);
		for (int i = 0; i < rules.size(); i++) {
			org.welnoren.model2.style.brewer.rule.Rule rule = rules.get(i);
			Color color = rule.getColor();
			if (rule instanceof BoundRule) {
				double bound = ((Number) ((BoundRule) rule).getValue()).doubleValue();
				// In intervals mode an entry's quantity is an exclusive limit, so nextUp lets the
				// bound itself take this colour: with bound 10, the entry sits just above 10 and a
				// value of 10 is included.
				colorMap.addColorMapEntry(entry(ramp ? bound : Math.nextUp(bound), color, 1));
			} else if (rule instanceof RangeRule) {
				RangeRule range = (RangeRule) rule;
				if (ramp) {
					colorMap.addColorMapEntry(entry(range.getMinimum(), color, 1));
				} else {
					if (i == 0) {
						// A transparent entry at the first range's minimum leaves values below it
						// undrawn.
						colorMap.addColorMapEntry(entry(range.getMinimum(), color, 0));
					}
					double max = ((Number) range.getMaximum()).doubleValue();
					// Range [0, 5] with its maximum included gets an entry just above 5, so 5 is
					// coloured; with it excluded the entry is 5 itself.
					colorMap.addColorMapEntry(entry(range.isMaximumIncluded() ? Math.nextUp(max) : max, color, 1));
				}
			} else if (rule instanceof ExplicitRule) {
				// Any explicit rule switches the whole map to exact-value matching, for entries
				// already added too.
				colorMap.setType(ColorMap.TYPE_VALUES);
				for (Object value : ((ExplicitRule) rule).getValues()) {
					colorMap.addColorMapEntry(entry(value, color, 1));
				}
			}
		}
		// In ramp mode each range gave only its minimum, so the last range's maximum closes the
		// ramp: ranges 0–10 and 10–20 give stops 0, 10 and 20.
		if (ramp && !rules.isEmpty() && rules.get(rules.size() - 1) instanceof RangeRule) {
			RangeRule last = (RangeRule) rules.get(rules.size() - 1);
			colorMap.addColorMapEntry(entry(last.getMaximum(), last.getColor(), 1));
		}
		RasterSymbolizer symbolizer = new RasterSymbolizer();
		// Without a channel, the first band is drawn.
		symbolizer.setBand(style.getChannel() != null ? style.getChannel().getIndex() : 0);
		symbolizer.setOpacity(style.getOpacity() != null ? style.getOpacity() : 1);
		symbolizer.setColorMap(colorMap);
		return symbolizer;
	}
}
