/*
 * Status bar with three cells in one row: a rendering indicator on the left, a read-only CRS name
 * field in the middle that takes the spare width, and a coordinate label on the right. setMapPane
 * connects each cell to a listener on the map pane or its map content, which then keeps it
 * updated. Each call adds a further set of listeners.
 */
package org.welnoren.swing.geotools.status;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;

import org.geotools.map.MapContent;
import org.geotools.swing.MapPane;

public class JGTStatusBar extends JPanel {

	private JTextField fieldCRS;
	private JLabel labelRendering;
	private JLabel labelCoords;

	public JGTStatusBar() {
		super();
		initialize();
	}

	/**
	 * Non-focusable, non-editable and borderless so that it reads like a label; 31 columns set its
	 * preferred width.
	 */
	private JTextField getFieldCRS() {
		if (fieldCRS == null) {
			fieldCRS = new JTextField();
			fieldCRS.setFocusable(false);
			fieldCRS.setEditable(false);
			fieldCRS.setColumns(31);
			fieldCRS.setBorder(null);
		}
		return fieldCRS;
	}

	private JLabel getLabelCoords() {
		if (labelCoords == null) {
			labelCoords = new JLabel();
			labelCoords.setFocusable(false);
			// Uses the text field font so that the coordinates look like the CRS field.
			labelCoords.setFont(UIManager.getFont("TextField.font"));
		}
		return labelCoords;
	}

	private JLabel getLabelRendering() {
		if (labelRendering == null) {
			labelRendering = new JLabel();
			labelRendering.setFocusable(false);
		}
		return labelRendering;
	}

	private void initialize() {
		GridBagLayout layoutManager = new GridBagLayout();
		this.setLayout(layoutManager);
		this.add(getLabelRendering(), new GridBagConstraints(0, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 5, 0, 0), 0, 0));
		// A weight of 1.0 gives this middle cell all of the extra horizontal space.
		this.add(getFieldCRS(), new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 0, 0), 0, 0));
		this.add(getLabelCoords(), new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5,
						5, 0, 5), 0, 0));
	}

	public void setMapPane(MapPane mapPane) {
		MapContent content = mapPane.getMapContent();
		// The CRS listener goes on the map content because that is the object that fires bounds
		// events.
		content.addMapBoundsListener(new CRSMapAdapter(
				getFieldCRS(), mapPane.getMapContent()));
		mapPane.addMapPaneListener(new RenderingMapPaneAdapter(
				getLabelRendering()));
		// MapPane's addMouseListener takes GeoTools map mouse listeners, which provide world
		// positions.
		mapPane.addMouseListener(new CoordinateMapMouseAdapter(
				getLabelCoords()));

	}

}
