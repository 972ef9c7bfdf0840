/*
 * Styles point layers from four sub-models: a marker, a border line, a filling and a label model.
 * applyToLayer turns them into a GeoTools style and reuses PolygonStyle's fill and stroke helpers,
 * so a disabled filling or border becomes a missing part of the symbol. clone copies each
 * sub-model, so the copy can be edited apart from the original.
 */
package org.welnoren.geotools.model.style;

import org.geotools.map.FeatureLayer;
import org.geotools.styling.PointSymbolizer;
import org.welnoren.geotools.model.FeatureStylable;
import org.welnoren.model.AbstractStyle;
import org.welnoren.model.StyleVisitor;
import org.welnoren.model.style.FillingModel;
import org.welnoren.model.style.LineModel;
import org.welnoren.model.style.MarkerModel;

/** Points marked with the symbol of its marker model, filled and outlined, with labels. */
@SuppressWarnings("serial")
public class PointStyle extends AbstractStyle implements FeatureStylable {

	private MarkerModel markerModel = new MarkerModel();
	private LineModel borderModel = new LineModel();
	private FillingModel fillingModel = new FillingModel();
	private LabelModel labelModel = new LabelModel();

	public MarkerModel getMarkerModel() {
		return markerModel;
	}

	public LineModel getBorderModel() {
		return borderModel;
	}

	public FillingModel getFillingModel() {
		return fillingModel;
	}

	public LabelModel getLabelModel() {
		return labelModel;
	}

	@Override
	public void applyToLayer(FeatureLayer layer) {
		// With the marker disabled only the label style is set, so points get no symbol. Otherwise
		// the point symbolizer is handed to the label model, which combines it with the labels.
		layer.setStyle(markerModel.isEnabled()
				? labelModel.getStyle(new PointSymbolizer(markerModel.getSymbol(), markerModel.getSize(),
						PolygonStyle.fill(fillingModel), PolygonStyle.stroke(borderModel)))
				: labelModel.getStyle());
	}

	@Override
	public void accept(StyleVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	public Object clone() {
		PointStyle clone = (PointStyle) super.clone();
		clone.markerModel = (MarkerModel) markerModel.clone();
		clone.borderModel = (LineModel) borderModel.clone();
		clone.fillingModel = (FillingModel) fillingModel.clone();
		clone.labelModel = (LabelModel) labelModel.clone();
		return clone;
	}
}
