/*
 * Interpolation settings section, placed under a titled separator. It holds a grid field with its
 * unit label, an envelope panel, and the method and compute row. Everything lives in an inner
 * three-column GridBagLayout panel that the outer panel stretches horizontally. bind hands one
 * InterpolationProcessAdapter to every part: the grid field, the envelope panel, the computer row
 * and the unit label.
 */
package org.welnoren.swing.r.interpolation;

import com.jgoodies.binding.adapter.Bindings;
import com.jidesoft.swing.PartialEtchedBorder;
import com.jidesoft.swing.TitledSeparator;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model.process.interpolation.InterpolationProcess;
import org.welnoren.swing.measure.JLabelUnit;
import org.welnoren.swing.r.interpolation.envelope.JPanelInterpolationEnvelope;
import org.util.swing.JFormattedTextFieldDouble;

public class JPanelInterpolationProcess extends JPanel {

	private JPanel panelInterpolation;
	private TitledSeparator titledSeparator;
	private JLabel labelInterpolation;
	private JLabel labelGrid;
	private JLabel labelMethod;
	private JPanelInterpolationComputer panelInterpolationComputer;
	private JFormattedTextFieldDouble fieldGrid;
	private JLabelUnit labelUnitGrid;
	private JLabel labelEnvelope;
	private JPanelInterpolationEnvelope panelInterpolationEnvelope;

	/**
	 * Create the panel.
	 */
	public JPanelInterpolationProcess() {
		initialize();
	}

	public void bind(
			InterpolationProcessAdapter<? extends InterpolationProcess> interpolationProcessAdapter) {
		// The field edits the adapter's "grid" model, which the adapter forwards to its computer
		// model.
		Bindings.bind(getFieldGrid(),
				interpolationProcessAdapter.getModel("grid"));
		getPanelInterpolationEnvelope().bind(interpolationProcessAdapter);
		// Passes the adapter's cached computer adapter, so the method combo and compute button act
		// on the same computer the process adapter wired up.
		getPanelInterpolationComputer().bind(
				interpolationProcessAdapter.getInterpolationComputerAdapter());
		// The unit is fixed when the adapter is constructed, so it is set once here, not bound.
		getLabelUnitGrid().setUnit(interpolationProcessAdapter.getUnit());
	}

	private JFormattedTextFieldDouble getFieldGrid() {
		if (fieldGrid == null) {
			fieldGrid = new JFormattedTextFieldDouble();
			// Five columns gives the field a small preferred width; with no fill it keeps that
			// width.
			fieldGrid.setColumns(5);
		}
		return fieldGrid;
	}

	private JLabel getLabelEnvelope() {
		if (labelEnvelope == null) {
			labelEnvelope = new JLabel(
					WelnorenLocale.getWelnorenString("Border.text"));
		}
		return labelEnvelope;
	}

	private JLabel getLabelGrid() {
		if (labelGrid == null) {
			labelGrid = new JLabel(WelnorenLocale.getWelnorenString("Grid.text"));
		}
		return labelGrid;
	}

	/**
	 * Returns JComponent because the only caller hands it to the separator as its label component.
	 */
	private JComponent getLabelInterpolation() {
		if (labelInterpolation == null) {
			labelInterpolation = new JLabel(
					WelnorenLocale.getWelnorenString("Interpolation.text"));
		}
		return labelInterpolation;
	}

	private JLabel getLabelMethod() {
		if (labelMethod == null) {
			labelMethod = new JLabel(
					WelnorenLocale.getWelnorenString("Method.text"));
		}
		return labelMethod;
	}

	private JLabelUnit getLabelUnitGrid() {
		if (labelUnitGrid == null) {
			labelUnitGrid = new JLabelUnit();
		}
		return labelUnitGrid;
	}

	/**
	 * Builds a grid of rows by columns: row 0 holds the separator across all three columns; row 1
	 * holds the grid label, field and unit; row 2 holds the envelope label and the envelope panel
	 * spanning columns 1–2; row 3 holds the method label and the computer panel spanning columns
	 * 1–2. Column 0 labels anchor EAST, so they sit right against their controls.
	 */
	private JPanel getPanelInterpolation() {
		if (panelInterpolation == null) {
			panelInterpolation = new JPanel();
			GridBagLayout gbl_panelInterpolation = new GridBagLayout();
			panelInterpolation.setLayout(gbl_panelInterpolation);
			panelInterpolation.add(
					getTitledSeparator(),
					new GridBagConstraints(0, 0, 3, 1, 1.0, 0.0,
							GridBagConstraints.CENTER,
							GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5,
									0), 0, 0));
			panelInterpolation.add(
					getLabelGrid(),
					new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
							GridBagConstraints.EAST, GridBagConstraints.NONE,
							new Insets(0, 5, 0, 0), 0, 0));
			panelInterpolation.add(
					getFieldGrid(),
					new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
							GridBagConstraints.WEST, GridBagConstraints.NONE,
							new Insets(0, 5, 0, 0), 0, 0));
			panelInterpolation.add(
					getLabelUnitGrid(),
					new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
							GridBagConstraints.WEST, GridBagConstraints.NONE,
							new Insets(0, 5, 0, 0), 0, 0));
			// Anchored NORTHEAST with a 9-pixel top inset, so the label sits near the top edge of
			// the taller envelope panel rather than at its vertical centre.
			panelInterpolation.add(
					getLabelEnvelope(),
					new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
							GridBagConstraints.NORTHEAST,
							GridBagConstraints.NONE, new Insets(9, 0, 0, 0),
							0, 0));
			panelInterpolation.add(
					getPanelInterpolationEnvelope(),
					new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0,
							GridBagConstraints.CENTER,
							GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0,
									0), 0, 0));
			panelInterpolation.add(
					getLabelMethod(),
					new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
							GridBagConstraints.EAST, GridBagConstraints.NONE,
							new Insets(0, 5, 0, 0), 0, 0));
			panelInterpolation.add(
					getPanelInterpolationComputer(),
					new GridBagConstraints(1, 3, 2, 1, 0.0, 0.0,
							GridBagConstraints.WEST,
							GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0,
							0));
		}
		return panelInterpolation;
	}

	private JPanelInterpolationComputer getPanelInterpolationComputer() {
		if (panelInterpolationComputer == null) {
			panelInterpolationComputer = new JPanelInterpolationComputer();
			// The computer row's contents are left-aligned within its own cell.
			FlowLayout flowLayout = (FlowLayout) panelInterpolationComputer
					.getLayout();
			flowLayout.setAlignment(FlowLayout.LEFT);
		}
		return panelInterpolationComputer;
	}

	private JPanelInterpolationEnvelope getPanelInterpolationEnvelope() {
		if (panelInterpolationEnvelope == null) {
			panelInterpolationEnvelope = new JPanelInterpolationEnvelope();
		}
		return panelInterpolationEnvelope;
	}

	private TitledSeparator getTitledSeparator() {
		if (titledSeparator == null) {
			titledSeparator = new TitledSeparator();
			titledSeparator.setSeparatorBorder(new PartialEtchedBorder(2));
			titledSeparator.setLabelComponent(getLabelInterpolation());
		}
		return titledSeparator;
	}

	private void initialize() {
		GridBagLayout layout = new GridBagLayout();
		setLayout(layout);
		// This is the only child, so its row index does not change placement. It fills
		// horizontally with weightx 1.0 but gets no extra height (weighty 0).
		add(getPanelInterpolation(), new GridBagConstraints(0, 1, 1, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
	}

}
