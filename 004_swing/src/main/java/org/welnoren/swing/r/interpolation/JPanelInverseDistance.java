/*
 * Form for inverse-distance parameters: two labeled numeric fields for maximum distance and
 * weighting power. bind connects them to the matching models of an InverseDistanceAdapter.
 * Components are created on first access and placed in a two-row, two-column GridBagLayout, with
 * labels on the left.
 */
package org.welnoren.swing.r.interpolation;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.swing.r.interpolation.method.inversedistance.InverseDistanceAdapter;
import org.util.swing.JFormattedTextFieldDouble;

public class JPanelInverseDistance extends JPanel {
	
	private JLabel labelMaxDistance;
	private JLabel labelWeightingPower;
	private JFormattedTextFieldDouble fieldMaxDistance;
	private JFormattedTextFieldDouble fieldWeightingPower;
	
	/**
	 * Create the panel.
	 */
	public JPanelInverseDistance() {
		initialize();
	}
	
	public void bind(InverseDistanceAdapter inverseDistanceAdapter) {
		// Each field edits its adapter model directly; the fields do no range checks.
		Bindings.bind(getFieldMaxDistance(),
				inverseDistanceAdapter.getModel("maxDistance"));
		Bindings.bind(getFieldWeightingPower(),
				inverseDistanceAdapter.getModel("weightingPower"));
	}
	
	private JFormattedTextFieldDouble getFieldMaxDistance() {
		if (fieldMaxDistance == null) {
			fieldMaxDistance = new JFormattedTextFieldDouble();
			fieldMaxDistance.setColumns(5);
			// GridBagLayout falls back to minimum sizes when space is short. Pinning the minimum
			// to the five-column preferred size keeps the field from collapsing to a sliver.
			fieldMaxDistance.setMinimumSize(fieldMaxDistance.getPreferredSize());
		}
		return fieldMaxDistance;
	}

	private JFormattedTextFieldDouble getFieldWeightingPower() {
		if (fieldWeightingPower == null) {
			fieldWeightingPower = new JFormattedTextFieldDouble();
			fieldWeightingPower.setColumns(5);
			// Same minimum-size pinning as the max-distance field, so both fields stay at least
			// five columns wide.
			fieldWeightingPower.setMinimumSize(fieldWeightingPower.getPreferredSize());
		}
		return fieldWeightingPower;
	}
	
	private JLabel getLabelMaxDistance() {
		if (labelMaxDistance == null) {
			labelMaxDistance = new JLabel(
					WelnorenLocale.getWelnorenString("MaxDistance.text"));
		}
		return labelMaxDistance;
	}

	private JLabel getLabelWeightingPower() {
		if (labelWeightingPower == null) {
			labelWeightingPower = new JLabel(
					WelnorenLocale.getWelnorenString("Power.text"));
		}
		return labelWeightingPower;
	}

	private void initialize() {
		GridBagLayout layout = new GridBagLayout();
		setLayout(layout);
		// Labels anchor EAST in column 0, so they right-align against their fields.
		add(getLabelMaxDistance(),
				new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
						GridBagConstraints.EAST, GridBagConstraints.NONE,
						new Insets(0, 0, 0, 0), 0, 0));
		// This field fills its cell horizontally, so it widens to match column 1. The
		// weighting-power field below anchors WEST without fill, so it keeps its pinned width.
		add(getFieldMaxDistance(),
				new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
						new Insets(0, 5, 0, 0), 0, 0));
		// The 5-pixel top inset on row 1 gives the vertical gap between the two rows, because row
		// 0 has no insets.
		add(getLabelWeightingPower(),
				new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
						GridBagConstraints.EAST, GridBagConstraints.NONE,
						new Insets(5, 0, 0, 0), 0, 0));
		// The 5-pixel left inset matches the max-distance field, so both fields start at the same
		// offset from the labels.
		add(getFieldWeightingPower(),
				new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(5, 5, 0, 0), 0, 0));
	}

}
