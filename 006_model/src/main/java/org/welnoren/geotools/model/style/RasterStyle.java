/*
 * Raster style bean whose type, classifier, class count, palette type and palette are bound
 * properties that fire change events. Palette type and palette are stored by name and resolved on
 * each get, against the available types and the ColorBrewer instance. applyToLayer turns the band
 * and the coloured breaks of the base style into a GeoTools raster symbolizer with a ramp or
 * interval colour map.
 */
package org.welnoren.geotools.model.style;

import org.geotools.brewer.color.BrewerPalette;
import org.geotools.brewer.color.ColorBrewer;
import org.geotools.brewer.color.PaletteType;
import org.geotools.map.GridCoverageLayer;
import org.geotools.styling.ColorMap;
import org.geotools.styling.ColorMapEntry;
import org.geotools.styling.FeatureTypeStyle;
import org.geotools.styling.RasterSymbolizer;
import org.geotools.styling.Rule;
import org.geotools.styling.Style;
import org.welnoren.geotools.model.RasterStylable;
import org.welnoren.model.style.ColoredBreak;

/**
 * Colours a band by its coloured breaks: as a ramp between them ("type" 1), or each break colouring
 * the values up to it (type 2). The breaks are made from "classifier", "classes", "paletteType" and
 * "palette" (see BrewerClassifierAdapter).
 */
@SuppressWarnings("serial")
public class RasterStyle extends org.welnoren.model.style.RasterStyle implements RasterStylable {

	public static final int RAMP = 1;
	public static final int INTERVAL = 2;

	private int type = RAMP;
	private String classifier = BrewerStyle.CLASSIFIERS[0];
	private int classes = 5;
	private String paletteType = ColorBrewer.SEQUENTIAL.getName();
	private String palette = "YlGn";

	public int getType() {
		return type;
	}

	public void setType(int type) {
		int old = this.type;
		this.type = type;
		firePropertyChange("type", old, type);
	}

	public String getClassifier() {
		return classifier;
	}

	public void setClassifier(String classifier) {
		String old = this.classifier;
		this.classifier = classifier;
		firePropertyChange("classifier", old, classifier);
	}

	public int getClasses() {
		return classes;
	}

	public void setClasses(int classes) {
		int old = this.classes;
		this.classes = classes;
		firePropertyChange("classes", old, classes);
	}

	public PaletteType getPaletteType() {
		// Returns null when the stored name matches no available type, including when the stored
		// name is null.
		for (PaletteType t : PaletteAdapter.getAvailablePaletteTypes()) {
			if (t.getName().equals(paletteType)) {
				return t;
			}
		}
		return null;
	}

	public void setPaletteType(PaletteType paletteType) {
		// The old value is read before the name is replaced, so the event carries the previous
		// type.
		PaletteType old = getPaletteType();
		this.paletteType = paletteType == null ? null : paletteType.getName();
		firePropertyChange("paletteType", old, paletteType);
	}

	public BrewerPalette getPalette() {
		// Resolved by name on each call, so a stored null name gives null.
		return palette == null ? null : ColorBrewer.instance().getPalette(palette);
	}

	public void setPalette(BrewerPalette palette) {
		BrewerPalette old = getPalette();
		this.palette = palette == null ? null : palette.getName();
		firePropertyChange("palette", old, palette);
	}

	@Override
	public void applyToLayer(GridCoverageLayer layer) {
		RasterSymbolizer symbolizer = new RasterSymbolizer();
		symbolizer.setBand(getBand());
		// Without breaks the symbolizer gets no colour map and keeps its default rendering of the
		// band.
		if (!getBreaks().isEmpty()) {
			ColorMap colorMap = new ColorMap();
			colorMap.setType(type == RAMP ? ColorMap.TYPE_RAMP : ColorMap.TYPE_INTERVALS);
			for (ColoredBreak b : getBreaks()) {
				// For intervals each quantity is moved up to the next double, so a value equal to
				// a break still takes that break's colour. For example, a break at 10 becomes the
				// smallest double above 10, and 10 itself is coloured by that break rather than by
				// the next one.
				colorMap.addColorMapEntry(new ColorMapEntry(type == RAMP ? b.getValue() : Math.nextUp(b.getValue()),
						b.getColor(), 1, b.getTitle()));
			}
			symbolizer.setColorMap(colorMap);
		}
		layer.setStyle(new Style(new FeatureTypeStyle(new Rule(null, symbolizer))));
	}
}
