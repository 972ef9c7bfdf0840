/*
 * Classifies a feature layer's attribute values into coloured classes and turns them into a
 * GeoTools style. The attribute, palette type and palette are stored as names in non-transient
 * fields, while the descriptor and list models are transient and rebuilt on demand. applyToLayer
 * reads every feature through getRules, which makes unique-value rules for UniqueInterval or
 * non-numeric values and range rules otherwise; the rules are kept in the coloredRules list and
 * each becomes one GeoTools rule whose symbolizer follows the layer's geometry type.
 */
package org.welnoren.geotools.model.style;

import java.awt.Color;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import javax.swing.ListModel;

import com.jgoodies.common.collect.ArrayListModel;

import org.geotools.brewer.color.BrewerPalette;
import org.geotools.brewer.color.ColorBrewer;
import org.geotools.brewer.color.PaletteType;
import org.geotools.data.DataUtilities;
import org.geotools.factory.CommonFactoryFinder;
import org.geotools.map.FeatureLayer;
import org.geotools.styling.FeatureTypeStyle;
import org.geotools.styling.Fill;
import org.geotools.styling.LineSymbolizer;
import org.geotools.styling.PointSymbolizer;
import org.geotools.styling.PolygonSymbolizer;
import org.geotools.styling.Rule;
import org.geotools.styling.Stroke;
import org.geotools.styling.Style;
import org.geotools.styling.Symbolizer;
import org.locationtech.jts.geom.Lineal;
import org.locationtech.jts.geom.Polygonal;
import org.opengis.feature.simple.SimpleFeature;
import org.opengis.feature.simple.SimpleFeatureType;
import org.opengis.feature.type.AttributeDescriptor;
import org.opengis.filter.Filter;
import org.opengis.filter.FilterFactory2;
import org.opengis.filter.expression.Expression;
import org.welnoren.geotools.model.FeatureStylable;
import org.welnoren.model.AbstractStyle;
import org.welnoren.model.StyleVisitor;

/**
 * Features coloured by classes of an attribute's values: bound properties "descriptor" (and its
 * "binding"), "classes" (up to "maximumClasses", the colours of the palette), "classifier",
 * "paletteType" and "palette". The coloured rules are made when the style is applied to a layer.
 */
@SuppressWarnings("serial")
public class BrewerStyle extends AbstractStyle implements FeatureStylable {

	public static final String[] CLASSIFIERS = { "EqualInterval", "Quantile", "UniqueInterval" };
	public static final PaletteType[] PALETTES_TYPE = { ColorBrewer.ALL, ColorBrewer.SUITABLE_RANGED,
			ColorBrewer.SEQUENTIAL, ColorBrewer.DIVERGING, ColorBrewer.QUALITATIVE };
	private static final FilterFactory2 FF = CommonFactoryFinder.getFilterFactory2(null);

	/**
	 * Null after deserialization while attributeName still holds the name, and getRules reads only
	 * attributeName, so applying the style still works.
	 */
	private transient AttributeDescriptor descriptor;
	private String attributeName;
	private int classes = 5;
	private String classifier = CLASSIFIERS[0];
	private String paletteType = ColorBrewer.SEQUENTIAL.getName();
	private String palette = "YlGn";
	private transient ArrayListModel<BrewerPalette> palettes;
	private transient ArrayListModel<ColoredRule> coloredRules;

	public AttributeDescriptor getDescriptor() {
		return descriptor;
	}

	public void setDescriptor(AttributeDescriptor descriptor) {
		// Read before the descriptor changes so the binding event carries the previous binding.
		Class<?> oldBinding = getBinding();
		AttributeDescriptor old = this.descriptor;
		this.descriptor = descriptor;
		this.attributeName = descriptor == null ? null : descriptor.getLocalName();
		firePropertyChange("descriptor", old, descriptor);
		firePropertyChange("binding", oldBinding, getBinding());
	}

	public Class<?> getBinding() {
		return descriptor == null ? null : descriptor.getType().getBinding();
	}

	public int getClasses() {
		return classes;
	}

	public void setClasses(int classes) {
		int old = this.classes;
		this.classes = classes;
		firePropertyChange("classes", old, classes);
	}

	public int getMaximumClasses() {
		BrewerPalette p = getPalette();
		return p != null ? p.getMaxColors() : 12;
	}

	public String getClassifier() {
		return classifier;
	}

	public void setClassifier(String classifier) {
		String old = this.classifier;
		this.classifier = classifier;
		firePropertyChange("classifier", old, classifier);
	}

	/**
	 * Resolves the stored name against PALETTES_TYPE only; a null name or one outside that array
	 * yields null.
	 */
	public PaletteType getPaletteType() {
		for (PaletteType type : PALETTES_TYPE) {
			if (type.getName().equals(paletteType)) {
				return type;
			}
		}
		return null;
	}

	public void setPaletteType(PaletteType paletteType) {
		PaletteType old = getPaletteType();
		this.paletteType = paletteType == null ? null : paletteType.getName();
		firePropertyChange("paletteType", old, paletteType);
		// Refills the palettes list model, if one was made, so views bound to it follow the new
		// type.
		updatePalettes();
	}

	public BrewerPalette getPalette() {
		return palette == null ? null : ColorBrewer.instance().getPalette(palette);
	}

	public void setPalette(BrewerPalette palette) {
		// Read before the change so maximumClasses listeners get the old palette's colour count.
		int oldMaximum = getMaximumClasses();
		BrewerPalette old = getPalette();
		this.palette = palette == null ? null : palette.getName();
		firePropertyChange("palette", old, palette);
		firePropertyChange("maximumClasses", oldMaximum, getMaximumClasses());
	}

	/** The palettes of the palette type, as a list model that follows it. */
	public ListModel<BrewerPalette> getPalettes() {
		if (palettes == null) {
			palettes = new ArrayListModel<BrewerPalette>();
			updatePalettes();
		}
		return palettes;
	}

	private void updatePalettes() {
		if (palettes != null) {
			palettes.clear();
			if (getPaletteType() != null) {
				palettes.addAll(List.of(ColorBrewer.instance().getPalettes(getPaletteType())));
			}
		}
	}

	/** The rules made by the last application, as a list model. */
	public List<ColoredRule> getColoredRules() {
		if (coloredRules == null) {
			coloredRules = new ArrayListModel<ColoredRule>();
		}
		return coloredRules;
	}

	/**
	 * The class limits b0 <= ... <= bn of sorted values: equal widths, or (Quantile) equal counts.
	 */
	public static double[] getBreaks(String classifier, List<Double> sorted, int classes) {
		// Returns classes + 1 limits; sorted must be non-empty and ascending, as its first and
		// last elements are taken as minimum and maximum.
		double[] breaks = new double[classes + 1];
		double min = sorted.get(0);
		double max = sorted.get(sorted.size() - 1);
		for (int i = 0; i <= classes; i++) {
			// Example with values 1, 2, 3, 4, 100 and 2 classes: Quantile takes indexes round(i *
			// 4 / 2) = 0, 2, 4, giving 1, 3, 100, while equal widths give 1, 50.5, 100.
			breaks[i] = "Quantile".equals(classifier)
					? sorted.get(Math.min(sorted.size() - 1, (int) Math.round((double) i * (sorted.size() - 1) / classes)))
					: min + (max - min) * i / classes;
		}
		return breaks;
	}

	/** The rules of the values of the attribute in the features of the layer. */
	private List<ColoredRule> getRules(FeatureLayer layer) throws IOException {
		List<ColoredRule> rules = new ArrayList<ColoredRule>();
		BrewerPalette brewerPalette = getPalette();
		if (attributeName == null || brewerPalette == null) {
			return rules;
		}
		List<Object> values = new ArrayList<Object>();
		// Loads all features into memory; null attribute values are skipped.
		for (SimpleFeature feature : DataUtilities.list(layer.getSimpleFeatureSource().getFeatures())) {
			Object value = feature.getAttribute(attributeName);
			if (value != null) {
				// Numbers become Double and other values their strings, so Integer and Long values
				// compare alike.
				values.add(value instanceof Number ? (Object) ((Number) value).doubleValue() : value.toString());
			}
		}
		if (values.isEmpty()) {
			return rules;
		}
		Expression property = FF.property(attributeName);
		// Range classes never exceed the palette's colour count, e.g. 9 requested classes with a
		// 7-colour palette give 7.
		int n = Math.min(classes, brewerPalette.getMaxColors());
		// Only the first value decides: if it is not a Double, the values are treated as
		// categories and each distinct one gets an equality rule.
		if ("UniqueInterval".equals(classifier) || !(values.get(0) instanceof Double)) {
			// The TreeSet drops duplicates and sorts, e.g. strings b, a, b give rules for a then
			// b.
			List<Object> unique = new ArrayList<Object>(new TreeSet<Object>(values));
			Color[] colors = brewerPalette.getColors(Math.max(1, Math.min(unique.size(), brewerPalette.getMaxColors())));
			for (int i = 0; i < unique.size(); i++) {
				rules.add(new ColoredRule(FF.equals(property, FF.literal(unique.get(i))), colors[i % colors.length],
						unique.get(i).toString()));
			}
			return rules;
		}
		List<Double> sorted = new ArrayList<Double>();
		values.forEach(v -> sorted.add((Double) v));
		sorted.sort(null);
		double[] breaks = getBreaks(classifier, sorted, n);
		Color[] colors = brewerPalette.getColors(n);
		for (int i = 0; i < n; i++) {
			// Each class is half-open from its lower limit, so a value on a limit falls in one
			// class only; the last is closed so the maximum is included.
			Filter upper = i == n - 1 ? FF.lessOrEqual(property, FF.literal(breaks[i + 1]))
					: FF.less(property, FF.literal(breaks[i + 1]));
			rules.add(new ColoredRule(FF.and(FF.greaterOrEqual(property, FF.literal(breaks[i])), upper), colors[i],
					String.format("%s - %s", breaks[i], breaks[i + 1])));
		}
		return rules;
	}

	private static Symbolizer symbolizer(SimpleFeatureType schema, Color color) {
		// Polygonal default geometries get filled polygons with a dark grey outline, lineal ones
		// coloured lines, and anything else, including a generic Geometry binding, circles.
		Class<?> binding = schema.getGeometryDescriptor().getType().getBinding();
		if (Polygonal.class.isAssignableFrom(binding)) {
			return new PolygonSymbolizer(new Fill(color, 1), new Stroke(Color.DARK_GRAY, 0.5));
		}
		return Lineal.class.isAssignableFrom(binding) ? new LineSymbolizer(new Stroke(color, 1.5))
				: new PointSymbolizer("circle", 6, new Fill(color, 1), new Stroke(color.darker(), 0.5));
	}

	@Override
	public void applyToLayer(FeatureLayer layer) throws Exception {
		// Recomputed on each application, so colour edits made on the kept rules are replaced the
		// next time the style is applied.
		getColoredRules().clear();
		getColoredRules().addAll(getRules(layer));
		FeatureTypeStyle featureTypeStyle = new FeatureTypeStyle();
		for (ColoredRule rule : getColoredRules()) {
			Rule gtRule = new Rule(rule.getFilter(),
					symbolizer(layer.getSimpleFeatureSource().getSchema(), rule.getColor()));
			gtRule.setTitle(rule.getTitle());
			featureTypeStyle.rules().add(gtRule);
		}
		layer.setStyle(new Style(featureTypeStyle));
	}

	@Override
	public void accept(StyleVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	public Object clone() {
		BrewerStyle clone = (BrewerStyle) super.clone();
		// The clone builds its own list models on demand rather than holding the original's.
		clone.palettes = null;
		clone.coloredRules = null;
		return clone;
	}
}
