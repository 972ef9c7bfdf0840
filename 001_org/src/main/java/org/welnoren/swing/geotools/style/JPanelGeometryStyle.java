/*
 * Shows the line, point or polygon sub-panel that matches the geometry type of the layer's feature
 * schema, and binds it to a style of that kind. `initialize` creates and adds all three panels up
 * front, so all are visible until a layer is set. `setFeaturableLayer` reads the schema, switches
 * on the geometry binding, and leaves only the matching panel visible. If the layer's current
 * style is of another kind, it is replaced with a factory default before binding. `release`
 * forwards to all three panels, bound or not.
 */
package org.welnoren.swing.geotools.style;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

import org.welnoren.geotools.model.Featurable;
import org.welnoren.geotools.model.style.LineStyle;
import org.welnoren.geotools.model.style.PointStyle;
import org.welnoren.geotools.model.style.PolygonStyle;
import org.welnoren.model.FeaturableLayer;
import org.welnoren.model.ProjectFactory;
import org.welnoren.model.Style;
import org.geotools.data.simple.SimpleFeatureSource;
import org.geotools.geometry.jts.Geometries;
import org.opengis.feature.simple.SimpleFeatureType;

public class JPanelGeometryStyle extends JPanel {
	private JPanelLineStyle panelLineStyle;
	private JPanelPointStyle panelPointStyle;
	private JPanelPolygonStyle panelPolygonStyle;

	/**
	 * Create the panel.
	 */
	public JPanelGeometryStyle() {
		initialize();
	}

	public JPanelGeometryStyle(FeaturableLayer featurableLayer) throws Exception {
		this();
		setFeaturableLayer(featurableLayer);
	}

	private static LineStyle defaultLineStyle() {
		return (LineStyle) ProjectFactory.getInstance().getStyleFactory()
				.createLineStyle();
	}

	private PointStyle defaultPointStyle() {
		return (PointStyle) ProjectFactory.getInstance().getStyleFactory()
				.createPointStyle();
	}

	private PolygonStyle defaultPolygonStyle() {
		return (PolygonStyle) ProjectFactory.getInstance().getStyleFactory()
				.createPolygonStyle();
	}

	private LineStyle getLineStyle(Style style) {
		// An instanceof-style check that falls back to a fresh default, so a layer whose style has
		// the wrong kind loses that style. A null style throws `NullPointerException`.
		return LineStyle.class.isAssignableFrom(style.getClass()) ? (LineStyle) style
				: defaultLineStyle();
	}

	private JPanelLineStyle getPanelLineStyle() {
		if (panelLineStyle == null) {
			panelLineStyle = new JPanelLineStyle();
		}
		return panelLineStyle;
	}

	private JPanelPointStyle getPanelPointStyle() {
		if (panelPointStyle == null) {
			panelPointStyle = new JPanelPointStyle();
		}
		return panelPointStyle;
	}
	
	private JPanelPolygonStyle getPanelPolygonStyle() {
		if (panelPolygonStyle == null) {
			panelPolygonStyle = new JPanelPolygonStyle();
		}
		return panelPolygonStyle;
	}

	private PointStyle getPointStyle(Style style) {
		return PointStyle.class.isAssignableFrom(style.getClass()) ? (PointStyle) style
				: defaultPointStyle();
	}

	private PolygonStyle getPolygonStyle(Style style) {
		return PolygonStyle.class.isAssignableFrom(style.getClass()) ? (PolygonStyle) style
				: defaultPolygonStyle();
	}

	private void init(SimpleFeatureSource featureSource,
			FeaturableLayer featurableLayer) throws Exception {
		SimpleFeatureType schema = featureSource.getSchema();
		init(schema, featurableLayer);
	}

	private void init(SimpleFeatureType schema,
			final FeaturableLayer featurableLayer) throws Exception {
		// Maps the geometry descriptor's Java binding to a `Geometries` constant. Single and multi
		// variants share a panel, so a `MULTIPOINT` layer uses the point editor.
		switch (Geometries
				.getForBinding(schema.getGeometryDescriptor().getType()
						.getBinding())) {
		case POLYGON:
		case MULTIPOLYGON:
			initializePolygonStyle(featurableLayer, schema);
			break;
		case LINESTRING:
		case MULTILINESTRING:
			initializeLineStyle(featurableLayer, schema);
			break;
		case POINT:
		case MULTIPOINT:
			initializePointStyle(featurableLayer, schema);
			break;
		// Any other geometry type, such as a generic geometry, changes neither visibility nor
		// style, so the panels keep whatever state they had before.
		default:
			break;
		}
	}

	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		setLayout(gridBagLayout);
		add(getPanelLineStyle(), new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0));
		add(getPanelPointStyle(), new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0));
		add(getPanelPolygonStyle(), new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0));
	}

	private void initializeLineStyle(final FeaturableLayer featurableLayer,
			SimpleFeatureType schema) throws Exception {
		// Visibility is set for all three panels on every call, so calling `setFeaturableLayer`
		// again with a different geometry type switches panels cleanly.
		getPanelLineStyle().setVisible(true);
		getPanelPointStyle().setVisible(false);
		getPanelPolygonStyle().setVisible(false);
		LineStyle lineStyle = getLineStyle(featurableLayer.getStyle());
		// Identity comparison: `setStyle` is called only when a default replaced the layer's own
		// style.
		if (lineStyle != featurableLayer.getStyle()) {
			featurableLayer.setStyle(lineStyle);
		}
		// Binding happens after the style is stored on the layer, so the panel edits the same
		// object the layer holds.
		getPanelLineStyle().bindLineStyle(lineStyle, schema);
	}

	private void initializePointStyle(final FeaturableLayer featurableLayer,
			SimpleFeatureType schema) throws Exception {
		getPanelLineStyle().setVisible(false);
		getPanelPointStyle().setVisible(true);
		getPanelPolygonStyle().setVisible(false);
		PointStyle pointStyle = getPointStyle(featurableLayer.getStyle());
		if (pointStyle != featurableLayer.getStyle()) {
			featurableLayer.setStyle(pointStyle);
		}
		getPanelPointStyle().bindPointStyle(pointStyle, schema);
	}

	private void initializePolygonStyle(FeaturableLayer featurableLayer,
			SimpleFeatureType schema) throws Exception {
		getPanelLineStyle().setVisible(false);
		getPanelPointStyle().setVisible(false);
		getPanelPolygonStyle().setVisible(true);
		PolygonStyle polygonStyle = getPolygonStyle(featurableLayer.getStyle());
		if (polygonStyle != featurableLayer.getStyle()) {
			featurableLayer.setStyle(polygonStyle);
		}
		getPanelPolygonStyle().bindPolygonStyle(polygonStyle, schema);
	}

	/**
	 * Releases every panel, including ones hidden or never bound for the current layer.
	 */
	public void release() {
		getPanelLineStyle().release();
		getPanelPointStyle().release();
		getPanelPolygonStyle().release();
	}
	
	public void setFeaturableLayer(FeaturableLayer featurableLayer) throws Exception {
		// Public entry point for switching layers after construction. The cast requires the layer
		// to implement `Featurable`, or it throws `ClassCastException`.
		init(((Featurable)featurableLayer).getSimpleFeatureSource(), featurableLayer);		
	}

}
