/*
 * Dialog panel for point data from CSV. It reuses the generic CSV settings panel with its header
 * hidden and inserts into it a point geometry box that shows the chosen X and Y column names and a
 * coordinate system selector. Components are built lazily on the first getter call, and initialize
 * assembles the whole tree from the constructor. bindDataPointCSVAdapter must then be called to
 * connect the widgets to an adapter's models.
 */
package org.welnoren.swing.data.point.csv;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.swing.model2.coordinate_system.JPanelCoordinateSystem;
import org.util.i18n.UtilLocale;
import org.util.swing.data.csv.JPanelDataCSV;
import org.util.swing.dialog.JDialogPanel;
import org.util.swing.dialog.callback.DialogCropper;

@SuppressWarnings("serial")
public class JPanelDataPointCSV extends JDialogPanel {

	private JPanelDataCSV panelDataCSV;
	private JPanel panelPoint;
	private JLabel labelFieldX;
	private JLabel labelFieldY;
	private JLabel labelX;
	private JLabel labelY;
	private JPanelCoordinateSystem panelCoordinateSystem;

	public JPanelDataPointCSV() {
		setResizable(true);
		addDialogCallback(new DialogCropper(0.5f));
		initialize();
	}

	/**
	 * Each sub-panel binds to the matching part of the adapter. The X and Y labels display the
	 * adapter's column name values and update when those models change.
	 */
	public void bindDataPointCSVAdapter(DataPointCSVAdapter dataPointCSVAdapter) {
		getPanelDataCSV().bindDataCSVAdapter(dataPointCSVAdapter.getDataCSVAdapter());
		Bindings.bind(getLabelX(), dataPointCSVAdapter.getXModel());
		Bindings.bind(getLabelY(), dataPointCSVAdapter.getYModel());
		getPanelCoordinateSystem()
				.bindCoordinateSystemAdapter(dataPointCSVAdapter.getCoordinateSystemAdapter());
	}

	/**
	 * Fixed caption whose text is looked up once, when the label is first created.
	 */
	private JLabel getLabelFieldX() {
		if (labelFieldX == null) {
			labelFieldX = new JLabel(UtilLocale.getUtilSemicolonString(WelnorenLocale.getWelnorenString("XColumn.text")));
		}
		return labelFieldX;
	}

	private JLabel getLabelFieldY() {
		if (labelFieldY == null) {
			labelFieldY = new JLabel(UtilLocale.getUtilSemicolonString(WelnorenLocale.getWelnorenString("YColumn.text")));
		}
		return labelFieldY;
	}

	/**
	 * Starts empty; its text comes from the X model once bindDataPointCSVAdapter has run.
	 */
	private JLabel getLabelX() {
		if (labelX == null) {
			labelX = new JLabel();
		}
		return labelX;
	}

	private JLabel getLabelY() {
		if (labelY == null) {
			labelY = new JLabel();
		}
		return labelY;
	}

	private JPanelCoordinateSystem getPanelCoordinateSystem() {
		if (panelCoordinateSystem == null) {
			panelCoordinateSystem = new JPanelCoordinateSystem();
		}
		return panelCoordinateSystem;
	}

	/**
	 * The point box is added to the CSV panel's own grid at row 2, one column wide, filling
	 * horizontally with a 5-pixel top gap, so it appears inside that panel.
	 */
	private JPanelDataCSV getPanelDataCSV() {
		if (panelDataCSV == null) {
			panelDataCSV = new JPanelDataCSV();
			panelDataCSV.setHeaderVisible(false);
			panelDataCSV.add(getPanelPoint(), new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
		}
		return panelDataCSV;
	}

	/**
	 * Three-column grid: captions are right-aligned in column 0 and value labels left-aligned in
	 * column 1. Glue in column 2 has weight 1 and takes all extra width, keeping the labels packed
	 * left. Row 2 holds the coordinate system panel across all three columns.
	 */
	private JPanel getPanelPoint() {
		if (panelPoint == null) {
			panelPoint = new JPanel();
			panelPoint.setBorder(new TitledBorder(WelnorenLocale.getWelnorenString("PointGeometry.text")));
			GridBagLayout gbl_panelPoint = new GridBagLayout();
			panelPoint.setLayout(gbl_panelPoint);
			panelPoint.add(getLabelFieldX(), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
					GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
			panelPoint.add(getLabelFieldY(), new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
					GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
			panelPoint.add(getLabelX(), new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
			panelPoint.add(getLabelY(), new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
			panelPoint.add(Box.createHorizontalGlue(), new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0,
					GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
			panelPoint.add(Box.createHorizontalGlue(), new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0,
					GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
			panelPoint.add(getPanelCoordinateSystem(), new GridBagConstraints(0, 2, 3, 1, 1.0, 0.0,
					GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
		}
		return panelPoint;
	}

	/**
	 * The CSV panel is the only direct child; with weights 1.0 and BOTH fill, it takes all the
	 * space when the dialog is resized.
	 */
	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		setLayout(gridBagLayout);
		add(getPanelDataCSV(), new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
	}
}
