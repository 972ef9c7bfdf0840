/*
 * Lays out a three-row form for boundaries settings, with labels in the left column: number of
 * points in a spinner, then start distance and maximum distance in double text fields. The getters
 * create the components lazily, and initialize() places them once during construction. bind()
 * later attaches them to the matching properties of a boundaries adapter.
 */
package org.welnoren.swing.r.variogram;

import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.adapter.SpinnerAdapterFactory;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.SpinnerModel;

import org.welnoren.i18n.WelnorenLocale;
import org.util.swing.JFormattedTextFieldDouble;
import org.util.swing.JPanelEnableable;
import org.util.swing.spinner.SpinnerBindingUtils;
import org.util.swing.text.NumberFormatterUtils;

public class JPanelBoundariesModel extends JPanelEnableable {

	private JLabel labelPoints;
	private JLabel labelStartDistance;
	private JLabel labelMaxDistance;
	private JSpinner spinnerPoints;
	private JFormattedTextFieldDouble textFieldStartDistance;
	private JFormattedTextFieldDouble textFieldMaxDistance;

	/**
	 * This is the default constructor
	 */
	public JPanelBoundariesModel() {
		super();
		initialize();
	}

	public void bind(BoundariesAdapter boundariesAdapter) {
		// The bean's current points value is the default JGoodies falls back to when the "points"
		// model holds null. Stepping runs from 3 to 25 by 1, so the arrows stop at either limit
		// rather than wrapping.
		SpinnerModel spinnerModel = SpinnerAdapterFactory.createNumberAdapter(
				boundariesAdapter.getModel("points"),
				boundariesAdapter.getBean().getPoints(), 3, 25, 1);
		// The editor formatter carries the same 3 to 25 limits as the spinner model, so typed
		// values and arrow steps share one range.
		JFormattedTextField.AbstractFormatter formatter = NumberFormatterUtils.getUnsignedIntegerFormatter(
				Integer.class, 3, 25);
		SpinnerBindingUtils.bindSpinner(getSpinnerPoints(), spinnerModel,
				formatter);
		Bindings.bind(getTextFieldStartDistance(),
				boundariesAdapter.getModel("startDistance"));
		Bindings.bind(getTextFieldMaxDistance(),
				boundariesAdapter.getModel("maxDistance"));
	}

	private JLabel getLabelBoxMaxDistance() {
		if (labelMaxDistance == null) {
			labelMaxDistance = new JLabel(
					WelnorenLocale.getWelnorenString("MaxDistance.text"));
		}
		return labelMaxDistance;
	}

	private JLabel getLabelPoints() {
		if (labelPoints == null) {
			labelPoints = new JLabel(
					WelnorenLocale.getWelnorenString("NumberOfPoints.text"));
		}
		return labelPoints;
	}

	private JLabel getLabelStartDistance() {
		if (labelStartDistance == null) {
			labelStartDistance = new JLabel(
					WelnorenLocale.getWelnorenString("StartDistance.text"));
		}
		return labelStartDistance;
	}

	private JSpinner getSpinnerPoints() {
		if (spinnerPoints == null) {
			spinnerPoints = new JSpinner();
		}
		return spinnerPoints;
	}

	private JFormattedTextFieldDouble getTextFieldMaxDistance() {
		if (textFieldMaxDistance == null) {
			textFieldMaxDistance = new JFormattedTextFieldDouble();
			textFieldMaxDistance.setColumns(5);
			// Pinning the minimum size to the five-column preferred size stops GridBagLayout from
			// collapsing the field when the panel lacks room, since the layout falls back to
			// minimum sizes then.
			textFieldMaxDistance.setMinimumSize(textFieldMaxDistance
					.getPreferredSize());
		}
		return textFieldMaxDistance;
	}

	private JFormattedTextFieldDouble getTextFieldStartDistance() {
		if (textFieldStartDistance == null) {
			textFieldStartDistance = new JFormattedTextFieldDouble();
			textFieldStartDistance.setColumns(5);
			// Uses the same five-column width and minimum-size pinning as the maximum-distance
			// field.
			textFieldStartDistance.setMinimumSize(textFieldStartDistance
					.getPreferredSize());
		}
		return textFieldStartDistance;
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		this.setLayout(gridBagLayout);

		// Column 0 holds right-aligned labels with a 5-pixel gap before column 1, whose controls
		// are left-aligned; the rows below the first get a 5-pixel top inset. No cell has weight,
		// so the form keeps its preferred size and sits centered in any spare space.
		this.add(getLabelPoints(), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0,
						0, 0, 5), 0, 0));
		this.add(getSpinnerPoints(), new GridBagConstraints(1, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		this.add(getLabelStartDistance(), new GridBagConstraints(0, 1, 1, 1,
				0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(5, 0, 0, 5), 0, 0));
		this.add(getTextFieldStartDistance(), new GridBagConstraints(1, 1, 1, 1,
				0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 0, 0, 0), 0, 0));
		this.add(getLabelBoxMaxDistance(), new GridBagConstraints(0, 2, 1, 1,
				0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(5, 0, 0, 5), 0, 0));
		this.add(getTextFieldMaxDistance(), new GridBagConstraints(1, 2, 1, 1,
				0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 0, 0, 0), 0, 0));
	}

}
