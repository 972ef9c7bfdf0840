package org.welnoren.swing.geotools.style;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

import org.opengis.feature.simple.SimpleFeatureType;
import org.welnoren.geotools.model.style.PolygonStyle;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.swing.model.style.JPanelFilling;
import org.welnoren.swing.model.style.JPanelLine;

/**
 * Editor of a polygon style: border, filling and labels, one under the other.
 */
public class JPanelPolygonStyle extends JPanel {

	private JPanelLine panelLine;
	private JPanelFilling panelFilling;
	private JPanelLabel panelLabel;

	public JPanelPolygonStyle() {
		initialize();
	}

	public void bindPolygonStyle(PolygonStyle polygonStyle, SimpleFeatureType schema) {
		getPanelLine().bindLineModel(polygonStyle.getBorderModel());
		getPanelFilling().bindFillingModel(polygonStyle.getFillingModel());
		getPanelLabel().bindLabelModel(polygonStyle.getLabelModel(), schema);
	}

	private JPanelLine getPanelLine() {
		if (panelLine == null) {
			panelLine = new JPanelLine();
			panelLine.setTitle(WelnorenLocale.getWelnorenString("OutlineBorder.text"));
		}
		return panelLine;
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

	private void initialize() {
		setLayout(new GridBagLayout());
		add(getPanelLine(), new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		add(getPanelFilling(), new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		add(getPanelLabel(), new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
	}

	public void release() {
		getPanelLine().release();
		getPanelFilling().release();
		getPanelLabel().release();
	}
}
