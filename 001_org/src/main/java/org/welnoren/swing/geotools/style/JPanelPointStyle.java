/*
 * A point-layer style editor that stacks marker, outline, fill and label panels in one column.
 * bindPointStyle binds each sub-panel to its part of the PointStyle. It then observes the marker
 * model through its own BeanAdapter, and through two PropertyConnectors it sets the outline and
 * fill panels' enabled state from the marker's enabled flag. The connectors and the adapter are
 * state shared between binding and release. They are dropped before each new binding so that an
 * earlier marker model stops driving the panels.
 */
package org.welnoren.swing.geotools.style;

import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.beans.PropertyConnector;
import com.jgoodies.binding.value.ValueModel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

import org.welnoren.geotools.model.style.PointStyle;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model.style.MarkerModel;
import org.welnoren.swing.model.style.JPanelFilling;
import org.welnoren.swing.model.style.JPanelLine;
import org.welnoren.swing.model.style.JPanelMarker;
import org.opengis.feature.simple.SimpleFeatureType;

public class JPanelPointStyle extends JPanel {

	private BeanAdapter<MarkerModel> adapter;
	private PropertyConnector lineConnector;
	private PropertyConnector fillingConnector;
	private JPanelLine panelLine;
	private JPanelLabel panelLabel;
	private JPanelFilling panelFilling;
	private JPanelMarker panelMarker;

	public JPanelPointStyle() {
		initialize();
	}

	public void bindPointStyle(PointStyle pointStyle, SimpleFeatureType schema) {
		// Drops the connectors and adapter from any earlier call first. Otherwise the old marker
		// model would go on switching the outline and fill panels after a rebind.
		releaseConnectors();
		// The true argument makes the adapter watch the marker bean, so a change to the enabled
		// flag made elsewhere reaches the connectors below.
		adapter = new BeanAdapter<MarkerModel>(pointStyle.getMarkerModel(),
				true);

		getPanelMarker().bindMarkerModel(pointStyle.getMarkerModel());
		getPanelLine().bindLineModel(pointStyle.getBorderModel());
		getPanelFilling().bindFillingModel(pointStyle.getFillingModel());
		getPanelLabel().bindLabelModel(pointStyle.getLabelModel(), schema);

		// Outline and fill panels are usable only while the marker is enabled; updateProperty2
		// applies the current value at once. The label panel is not tied to this flag.
		ValueModel enabledModel = adapter.getValueModel("enabled");
		lineConnector = PropertyConnector.connect(enabledModel, "value", getPanelLine(),
				"enabled");
		lineConnector.updateProperty2();
		fillingConnector = PropertyConnector.connect(enabledModel, "value", getPanelFilling(),
				"enabled");
		fillingConnector.updateProperty2();
	}

	/**
	 * Releases the connectors before the adapter they read from, and nulls each field so that a
	 * repeated call, or release after a rebind, skips what is already gone.
	 */
	private void releaseConnectors() {
		if (lineConnector != null) {
			lineConnector.release();
			lineConnector = null;
		}
		if (fillingConnector != null) {
			fillingConnector.release();
			fillingConnector = null;
		}
		if (adapter != null) {
			adapter.release();
			adapter = null;
		}
	}

	private JPanelFilling getPanelFilling() {
		if (panelFilling == null) {
			panelFilling = new JPanelFilling();
		}
		return panelFilling;
	}

	private JPanelLabel getPanelLabel() {
		if (panelLabel == null) {
			panelLabel = new JPanelLabel();
		}
		return panelLabel;
	}

	private JPanelLine getPanelLine() {
		if (panelLine == null) {
			panelLine = new JPanelLine();
			// Titled as the point's outline border, since the same line panel class serves line
			// layers with its own title.
			panelLine.setTitle(WelnorenLocale
					.getWelnorenString("OutlineBorder.text"));
		}
		return panelLine;
	}

	private JPanelMarker getPanelMarker() {
		if (panelMarker == null) {
			panelMarker = new JPanelMarker();
		}
		return panelMarker;
	}

	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		setLayout(gridBagLayout);

		add(getPanelMarker(), new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0));
		add(getPanelLine(), new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0));
		// The fill and label rows have no horizontal weight, but they still stretch to the width
		// set by the weighted marker and outline rows.
		add(getPanelFilling(), new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0));
		add(getPanelLabel(), new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0));
	}

	/**
	 * Removes this panel's own bindings first, then asks each sub-panel to release its own.
	 */
	public void release() {
		releaseConnectors();
		getPanelMarker().release();
		getPanelLine().release();
		getPanelFilling().release();
		getPanelLabel().release();
	}
}
