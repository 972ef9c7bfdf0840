/*
 * Styles polygon layers from border, filling and label models, turned into a GeoTools polygon
 * symbolizer wrapped in the label model's style. The package-private fill and stroke helpers are
 * shared with PointStyle, and clone copies each sub-model.
 */
package org.welnoren.geotools.model.style;

import org.geotools.map.FeatureLayer;
import org.geotools.styling.Fill;
import org.geotools.styling.PolygonSymbolizer;
import org.geotools.styling.Stroke;
import org.welnoren.geotools.model.FeatureStylable;
import org.welnoren.model.AbstractStyle;
import org.welnoren.model.StyleVisitor;
import org.welnoren.model.style.FillingModel;
import org.welnoren.model.style.LineModel;

/** Polygons filled and outlined as its filling and border models say, with labels. */
@SuppressWarnings("serial")
public class PolygonStyle extends AbstractStyle implements FeatureStylable {

	private LineModel borderModel = new LineModel();
	private FillingModel fillingModel = new FillingModel();
	private LabelModel labelModel = new LabelModel();

	public LineModel getBorderModel() {
		return borderModel;
	}

	public FillingModel getFillingModel() {
		return fillingModel;
	}

	public LabelModel getLabelModel() {
		return labelModel;
	}

	static Fill fill(FillingModel filling) {
		// A disabled filling gives no Fill at all, and a null opacity counts as fully opaque, 1;
		// e.g. an enabled filling with opacity null gives a Fill of its colour at 1.
		return filling.isEnabled() ? new Fill(filling.getColor(),
				filling.getOpacity() != null ? filling.getOpacity() : 1) : null;
	}

	static Stroke stroke(LineModel line) {
		// A disabled line gives a null Stroke, so the symbolizer draws no outline.
		return line.isEnabled() ? new Stroke(line.getColor(), line.getWidth()) : null;
	}

	@Override
	public void applyToLayer(FeatureLayer layer) {
		layer.setStyle(labelModel.getStyle(new PolygonSymbolizer(fill(fillingModel), stroke(borderModel))));
	}

	@Override
	public void accept(StyleVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	public Object clone() {
		// super.clone copies the field references; each sub-model is then cloned so the copy
		// shares no model with this style.
		PolygonStyle clone = (PolygonStyle) super.clone();
		clone.borderModel = (LineModel) borderModel.clone();
		clone.fillingModel = (FillingModel) fillingModel.clone();
		clone.labelModel = (LabelModel) labelModel.clone();
		return clone;
	}
}
