/*
 * A line-layer style editor that stacks a line settings panel over a label panel in a single
 * column. Binding hands the LineStyle's line model to the first panel, and its label model
 * together with the feature schema to the second. Releasing passes on to both children.
 */
package org.welnoren.swing.geotools.style;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

import org.welnoren.geotools.model.style.LineStyle;
import org.welnoren.swing.model.style.JPanelLine;
import org.opengis.feature.simple.SimpleFeatureType;

public class JPanelLineStyle extends JPanel {

	private JPanelLine panelLine;
	private JPanelLabel panelLabel;

	public JPanelLineStyle() {
		initialize();
	}

	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		setLayout(gridBagLayout);

		add(getPanelLine(), new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0));
		add(getPanelLabel(), new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
	}

	/**
	 * The schema is needed only by the label panel, which fills its attribute choices from it.
	 */
	public void bindLineStyle(LineStyle lineStyle, SimpleFeatureType schema) {
		getPanelLine().bindLineModel(lineStyle.getLineModel());
		getPanelLabel().bindLabelModel(lineStyle.getLabelModel(), schema);
	}

	private JPanelLine getPanelLine() {
		if (panelLine == null) {
			panelLine = new JPanelLine();
		}
		return panelLine;
	}

	/**
	 * Calls release on both children, including a label panel that has never been bound; that
	 * panel skips the release because it holds no adapter.
	 */
	public void release() {
		getPanelLine().release();
		getPanelLabel().release();
	}

	private JPanelLabel getPanelLabel() {
		if (panelLabel == null) {
			panelLabel = new JPanelLabel();
		}
		return panelLabel;
	}
}
