// Stand-in for GeoTools' org.geotools.xml.styling.SLDParser: reads the user styles of a Styled Layer
// Descriptor (1.0/1.1) document: feature type styles, rules with OGC filters (comparisons, between,
// and/or/not) or ElseFilter, and point (mark), line, polygon, text and raster (colour map) symbolizers.
package org.geotools.xml.styling;

import java.awt.Color;
import java.awt.Font;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.geotools.factory.CommonFactoryFinder;
import org.geotools.styling.ColorMap;
import org.geotools.styling.ColorMapEntry;
import org.geotools.styling.FeatureTypeStyle;
import org.geotools.styling.Fill;
import org.geotools.styling.LineSymbolizer;
import org.geotools.styling.PointSymbolizer;
import org.geotools.styling.PolygonSymbolizer;
import org.geotools.styling.RasterSymbolizer;
import org.geotools.styling.Rule;
import org.geotools.styling.Stroke;
import org.geotools.styling.Style;
import org.geotools.styling.TextSymbolizer;
import org.opengis.filter.Filter;
import org.opengis.filter.FilterFactory2;
import org.opengis.filter.expression.Expression;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SLDParser {

	private static final FilterFactory2 FF = CommonFactoryFinder.getFilterFactory2(null);

	private final URL url;

	/**
	 * Takes only a URL, while GeoTools' SLDParser is built with a StyleFactory as well, as in
	 * SLDParser(StyleFactory, URL).
	 */
	public SLDParser(URL url) {
		this.url = url;
	}

	public Style[] readXML() throws IOException {
		try (InputStream in = url.openStream()) {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Element root = factory.newDocumentBuilder().parse(in).getDocumentElement();
			List<Style> styles = new ArrayList<>();
			for (Element userStyle : descendants(root, "UserStyle")) {
				Style style = new Style();
				for (Element fts : children(userStyle, "FeatureTypeStyle")) {
					FeatureTypeStyle featureTypeStyle = new FeatureTypeStyle();
					for (Element rule : children(fts, "Rule")) {
						featureTypeStyle.rules().add(rule(rule));
					}
					style.featureTypeStyles().add(featureTypeStyle);
				}
				styles.add(style);
			}
			return styles.toArray(new Style[0]);
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException("Cannot read the SLD " + url, e);
		}
	}

	private static String name(Node n) {
		return n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
	}

	private static List<Element> children(Element e, String name) {
		List<Element> result = new ArrayList<>();
		for (Node n = e == null ? null : e.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && (name == null || name(n).equals(name))) {
				result.add((Element) n);
			}
		}
		return result;
	}

	private static Element child(Element e, String name) {
		List<Element> c = children(e, name);
		return c.isEmpty() ? null : c.get(0);
	}

	private static List<Element> descendants(Element e, String name) {
		List<Element> result = new ArrayList<>();
		for (Element c : children(e, null)) {
			if (name(c).equals(name)) {
				result.add(c);
			} else {
				result.addAll(descendants(c, name));
			}
		}
		return result;
	}

	private static String text(Element e) {
		return e == null ? null : e.getTextContent().trim();
	}

	/**
	 * Reads only the name, title, filter, ElseFilter and five kinds of symbolizer, so scale
	 * denominators are ignored, while GeoTools' parser sets a rule's minimum and maximum scale
	 * denominators.
	 */
	private static Rule rule(Element e) {
		Rule rule = new Rule();
		rule.setName(text(child(e, "Name")));
		rule.setTitle(text(child(e, "Title")));
		rule.setElseFilter(child(e, "ElseFilter") != null);
		Element filter = child(e, "Filter");
		if (filter != null && !children(filter, null).isEmpty()) {
			rule.setFilter(filter(children(filter, null).get(0)));
		}
		for (Element s : children(e, null)) {
			switch (name(s)) {
			case "PointSymbolizer":
				// Only a Mark is read, so a graphic without one, such as an ExternalGraphic that
				// GeoTools' parser supports, becomes a square with no fill or stroke here.
				Element mark = child(child(s, "Graphic"), "Mark");
				Element size = child(child(s, "Graphic"), "Size");
				rule.symbolizers().add(new PointSymbolizer(
						mark == null || child(mark, "WellKnownName") == null ? "square" : text(child(mark, "WellKnownName")),
						size == null ? 6 : Double.parseDouble(text(size)), fill(child(mark, "Fill")),
						stroke(child(mark, "Stroke"))));
				break;
			case "LineSymbolizer":
				rule.symbolizers().add(new LineSymbolizer(stroke(child(s, "Stroke"))));
				break;
			case "PolygonSymbolizer":
				rule.symbolizers().add(new PolygonSymbolizer(fill(child(s, "Fill")), stroke(child(s, "Stroke"))));
				break;
			case "TextSymbolizer":
				// Halo, label placement and font style or weight are ignored and the font is
				// always plain, while GeoTools' parser reads them.
				Element font = child(s, "Font");
				String family = parameter(font, "font-family", Font.SANS_SERIF);
				int fontSize = (int) Double.parseDouble(parameter(font, "font-size", "10"));
				Fill fill = child(s, "Fill") == null ? new Fill(Color.BLACK, 1) : fill(child(s, "Fill"));
				rule.symbolizers().add(new TextSymbolizer(text(child(child(s, "Label"), "PropertyName")),
						new Font(family, Font.PLAIN, fontSize), fill));
				break;
			case "RasterSymbolizer":
				rule.symbolizers().add(raster(s));
				break;
			default:
			}
		}
		return rule;
	}

	private static String parameter(Element e, String name, String otherwise) {
		for (Element p : children(e, null)) {
			if ((name(p).equals("CssParameter") || name(p).equals("SvgParameter")) && name.equals(p.getAttribute("name"))) {
				return text(p);
			}
		}
		return otherwise;
	}

	private static Color color(String hex) {
		return Color.decode(hex.startsWith("#") ? hex : "#" + hex);
	}

	private static Fill fill(Element e) {
		return e == null ? null
				: new Fill(color(parameter(e, "fill", "#808080")), Double.parseDouble(parameter(e, "fill-opacity", "1")));
	}

	private static Stroke stroke(Element e) {
		if (e == null) {
			return null;
		}
		String dash = parameter(e, "stroke-dasharray", null);
		float[] dashArray = null;
		if (dash != null) {
			String[] parts = dash.trim().split("[\\s,]+");
			dashArray = new float[parts.length];
			for (int i = 0; i < parts.length; i++) {
				dashArray[i] = Float.parseFloat(parts[i]);
			}
		}
		return new Stroke(color(parameter(e, "stroke", "#000000")),
				Double.parseDouble(parameter(e, "stroke-width", "1")),
				Double.parseDouble(parameter(e, "stroke-opacity", "1")), dashArray);
	}

	private static RasterSymbolizer raster(Element e) {
		RasterSymbolizer symbolizer = new RasterSymbolizer();
		if (child(e, "Opacity") != null) {
			symbolizer.setOpacity(Double.parseDouble(text(child(e, "Opacity"))));
		}
		Element cm = child(e, "ColorMap");
		if (cm != null) {
			ColorMap colorMap = new ColorMap();
			String type = cm.getAttribute("type");
			colorMap.setType(type.equals("intervals") ? ColorMap.TYPE_INTERVALS
					: type.equals("values") ? ColorMap.TYPE_VALUES : ColorMap.TYPE_RAMP);
			for (Element entry : children(cm, "ColorMapEntry")) {
				String opacity = entry.getAttribute("opacity");
				colorMap.addColorMapEntry(new ColorMapEntry(Double.parseDouble(entry.getAttribute("quantity")),
						color(entry.getAttribute("color")), opacity.isEmpty() ? 1 : Double.parseDouble(opacity),
						entry.getAttribute("label")));
			}
			symbolizer.setColorMap(colorMap);
		}
		return symbolizer;
	}

	private static Expression expression(Element e) {
		if (name(e).equals("PropertyName")) {
			return FF.property(text(e));
		}
		String t = text(e);
		try {
			return FF.literal(Double.valueOf(t));
		} catch (NumberFormatException ex) {
			return FF.literal(t);
		}
	}

	private static Filter filter(Element e) {
		List<Element> c = children(e, null);
		switch (name(e)) {
		case "And":
		case "Or":
			Filter result = filter(c.get(0));
			for (int i = 1; i < c.size(); i++) {
				result = name(e).equals("And") ? FF.and(result, filter(c.get(i))) : FF.or(result, filter(c.get(i)));
			}
			return result;
		case "Not":
			return FF.not(filter(c.get(0)));
		case "PropertyIsEqualTo":
			return FF.equals(expression(c.get(0)), expression(c.get(1)));
		case "PropertyIsNotEqualTo":
			return FF.not(FF.equals(expression(c.get(0)), expression(c.get(1))));
		case "PropertyIsLessThan":
			return FF.less(expression(c.get(0)), expression(c.get(1)));
		case "PropertyIsLessThanOrEqualTo":
			return FF.lessOrEqual(expression(c.get(0)), expression(c.get(1)));
		case "PropertyIsGreaterThan":
			return FF.greater(expression(c.get(0)), expression(c.get(1)));
		case "PropertyIsGreaterThanOrEqualTo":
			return FF.greaterOrEqual(expression(c.get(0)), expression(c.get(1)));
		case "PropertyIsBetween":
			Expression value = expression(c.get(0));
			return FF.and(FF.greaterOrEqual(value, expression(children(child(e, "LowerBoundary"), null).get(0))),
					FF.lessOrEqual(value, expression(children(child(e, "UpperBoundary"), null).get(0))));
		// Filters such as PropertyIsLike, PropertyIsNull and the spatial ones throw here, while
		// GeoTools' parser builds them.
		default:
			throw new IllegalArgumentException("Unsupported filter " + name(e));
		}
	}
}
