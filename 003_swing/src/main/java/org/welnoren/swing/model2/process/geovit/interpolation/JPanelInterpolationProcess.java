/*
 * Panel holding the interpolation controls: a run button, a summary button, a display toggle and
 * an export button laid out in a two-column grid. The components are created lazily by private
 * getters and placed by initialize. They stay empty until bindInterpolationProcessAdapter gives
 * the buttons their actions and the toggle its displayable adapter.
 */
package org.welnoren.swing.model2.process.geovit.interpolation;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.welnoren.swing.model2.layer.display.deprecated.JPanelDisplayable;

public class JPanelInterpolationProcess extends JPanel {

	private JButton buttonInterpolation;
	private JButton buttonInterpolationSummary;
	private JPanelDisplayable panelDisplayableInterpolation;
	private JButton buttonExportInterpolation;

	public JPanelInterpolationProcess() {
		super();
		initialize();
	}

	/**
	 * Call once after construction. setAction takes each button's text and enabled state from the
	 * action, so the buttons have no label until this runs.
	 */
	public void bindInterpolationProcessAdapter(
			InterpolationProcessAdapter interpolationProcessAdapter) {
		getButtonInterpolation().setAction(
				interpolationProcessAdapter.getInterpolationAction());
		getButtonInterpolationSummary().setAction(
				interpolationProcessAdapter.getInterpolationSummaryAction());
		getPanelDisplayableInterpolation().bindDisplayableAdapter(
				interpolationProcessAdapter
						.getInterpolationDisplayableAdapter());
		getButtonExportInterpolation().setAction(
				interpolationProcessAdapter.getExportInterpolationAction());
	}

	/**
	 * Each lazy getter returns the same instance on every call, so initialize and the binding
	 * method work on the components that are actually in the panel.
	 */
	private JButton getButtonExportInterpolation() {
		if (buttonExportInterpolation == null) {
			buttonExportInterpolation = new JButton();
		}
		return buttonExportInterpolation;
	}

	private JButton getButtonInterpolation() {
		if (buttonInterpolation == null) {
			buttonInterpolation = new JButton();
		}
		return buttonInterpolation;
	}

	private JButton getButtonInterpolationSummary() {
		if (buttonInterpolationSummary == null) {
			buttonInterpolationSummary = new JButton();
		}
		return buttonInterpolationSummary;
	}

	private JPanelDisplayable getPanelDisplayableInterpolation() {
		if (panelDisplayableInterpolation == null) {
			panelDisplayableInterpolation = new JPanelDisplayable();
			// This is the only component whose label is set here; the buttons get their labels
			// from their bound actions.
			panelDisplayableInterpolation.setDisplayText("Show interpolation");
		}
		return panelDisplayableInterpolation;
	}

	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		this.setLayout(gridBagLayout);
		// Rows 0 and 1 span both columns and stretch horizontally. Row 2 puts the unstretched
		// display toggle in column 0 and the stretching export button in column 1, with a 5-pixel
		// left gap. The rows after the first have a 5-pixel top gap.
		add(getButtonInterpolation(), new GridBagConstraints(0, 0, 2, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0));
		add(getButtonInterpolationSummary(), new GridBagConstraints(0, 1, 2, 1,
				1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
		add(getPanelDisplayableInterpolation(), new GridBagConstraints(0, 2, 1,
				1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
		add(getButtonExportInterpolation(), new GridBagConstraints(1, 2, 1, 1,
				1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 0), 0, 0));
	}
}
