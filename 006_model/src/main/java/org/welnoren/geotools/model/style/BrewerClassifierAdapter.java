/*
 * Presentation model over a raster style, bound to one fixed raster. The constructor registers a
 * listener on the style, so each change to the band, classifier, classes or palette recomputes the
 * breaks; classify can also be called directly. The result is written back through setBreaks,
 * replacing the previous list.
 */
package org.welnoren.geotools.model.style;

import java.awt.Color;
import java.awt.image.Raster;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.value.ValueModel;

import org.geotools.brewer.color.BrewerPalette;
import org.welnoren.model.style.ColoredBreak;

/**
 * Makes the coloured breaks of a raster style from the values of its band (NaN left out) whenever
 * its band, classifier, classes or palette change.
 */
@SuppressWarnings("serial")
public class BrewerClassifierAdapter extends PresentationModel<RasterStyle> {

	private final Raster data;

	public BrewerClassifierAdapter(RasterStyle rasterStyle, Raster data) {
		super(rasterStyle);
		this.data = data;
		rasterStyle.addPropertyChangeListener(evt -> {
			if (List.of("band", "classifier", "classes", "palette").contains(evt.getPropertyName())) {
				classify();
			}
		});
	}

	public static List<String> getAvailableClassifiers() {
		return List.of(BrewerStyle.CLASSIFIERS);
	}

	public ValueModel getClassifierModel() {
		return getModel("classifier");
	}

	public void classify() {
		RasterStyle style = getBean();
		BrewerPalette palette = style.getPalette();
		List<Double> sorted = new ArrayList<Double>();
		// No raster, or a band index beyond the raster's bands, leaves the values empty and so
		// clears the breaks.
		if (data != null && style.getBand() < data.getNumBands()) {
			for (double v : data.getSamples(data.getMinX(), data.getMinY(), data.getWidth(), data.getHeight(),
					style.getBand(), (double[]) null)) {
				if (!Double.isNaN(v)) {
					sorted.add(v);
				}
			}
		}
		List<ColoredBreak> breaks = new ArrayList<ColoredBreak>();
		if (palette != null && !sorted.isEmpty()) {
			sorted.sort(null);
			List<Double> bounds = new ArrayList<Double>();
			if ("UniqueInterval".equals(style.getClassifier())) {
				// One break per distinct value, e.g. values 1, 1, 2, 5 give breaks 1, 2 and 5.
				bounds.addAll(new TreeSet<Double>(sorted));
			} else {
				for (double b : BrewerStyle.getBreaks(style.getClassifier(), sorted,
						Math.min(style.getClasses(), palette.getMaxColors()))) {
					bounds.add(b);
				}
			}
			// Colours are requested per bound, capped by the palette and at least one, and reused
			// cyclically by the modulo; e.g. classes equal to the palette's maximum give one more
			// bound than colours, so the last bound takes the first colour.
			Color[] colors = palette.getColors(Math.max(1, Math.min(bounds.size(), palette.getMaxColors())));
			for (int i = 0; i < bounds.size(); i++) {
				breaks.add(new ColoredBreak(colors[i % colors.length], bounds.get(i), String.valueOf(bounds.get(i))));
			}
		}
		style.setBreaks(breaks);
	}
}
