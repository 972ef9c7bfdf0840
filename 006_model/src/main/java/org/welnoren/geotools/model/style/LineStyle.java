/*
 * Styles a feature layer as lines: the stroke comes from the line model through
 * PolygonStyle.stroke, and the label model wraps it into a one-rule style with optional labels.
 */
package org.welnoren.geotools.model.style;

import org.geotools.map.FeatureLayer;
import org.geotools.styling.LineSymbolizer;
import org.welnoren.geotools.model.FeatureStylable;
import org.welnoren.model.AbstractStyle;
import org.welnoren.model.StyleVisitor;
import org.welnoren.model.style.LineModel;

/** Lines in the colour and width of its line model, with labels. */
@SuppressWarnings("serial")
public class LineStyle extends AbstractStyle implements FeatureStylable {

	private LineModel lineModel = new LineModel();
	private LabelModel labelModel = new LabelModel();

	public LineModel getLineModel() {
		return lineModel;
	}

	public LabelModel getLabelModel() {
		return labelModel;
	}

	@Override
	public void applyToLayer(FeatureLayer layer) {
		layer.setStyle(labelModel.getStyle(new LineSymbolizer(PolygonStyle.stroke(lineModel))));
	}

	@Override
	public void accept(StyleVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	public Object clone() {
		// The clone gets its own line and label model objects instead of the original's
		// references.
		LineStyle clone = (LineStyle) super.clone();
		clone.lineModel = (LineModel) lineModel.clone();
		clone.labelModel = (LabelModel) labelModel.clone();
		return clone;
	}
}
