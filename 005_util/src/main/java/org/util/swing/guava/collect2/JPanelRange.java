/*
 * Lays out a minimum field and a maximum field on one row, each after its label, and binds them to
 * a RangeAdapter. The getters create the components lazily, and initialize places them once from
 * the constructor. bindRangeAdapter later sets the label texts and a formatter for each field, and
 * binds both fields two-way to the adapter's endpoint models.
 */
package org.util.swing.guava.collect2;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.text.DefaultFormatterFactory;

import com.jgoodies.binding.adapter.Bindings;

import org.util.i18n.UtilLocale;

/**
 * Minimum and maximum fields of a range, side by side.
 */
public class JPanelRange extends JPanel {

	private JLabel labelMinimum;
	private JFormattedTextField textFieldMinimum;
	private JLabel labelMaximum;
	private JFormattedTextField textFieldMaximum;

	public JPanelRange() {
		initialize();
	}

	public void bindRangeAdapter(RangeAdapter rangeAdapter) {
		getLabelMinimum().setText(UtilLocale.getUtilSemicolonString(rangeAdapter.getMinimumText()));
		getLabelMaximum().setText(UtilLocale.getUtilSemicolonString(rangeAdapter.getMaximumText()));
		getTextFieldMinimum().setFormatterFactory(new DefaultFormatterFactory(rangeAdapter.getFormatter()));
		getTextFieldMaximum().setFormatterFactory(new DefaultFormatterFactory(rangeAdapter.getFormatter()));
		// A committed field value flows into the adapter's endpoint model, which validates the
		// pair and may update the range. Range changes flow back into the fields.
		Bindings.bind(getTextFieldMinimum(), rangeAdapter.getMinimumModel());
		Bindings.bind(getTextFieldMaximum(), rangeAdapter.getMaximumModel());
	}

	private JLabel getLabelMinimum() {
		if (labelMinimum == null) {
			labelMinimum = new JLabel();
		}
		return labelMinimum;
	}

	private JLabel getLabelMaximum() {
		if (labelMaximum == null) {
			labelMaximum = new JLabel();
		}
		return labelMaximum;
	}

	private JFormattedTextField getTextFieldMinimum() {
		if (textFieldMinimum == null) {
			textFieldMinimum = new JFormattedTextField();
			// Eight columns set the preferred width. The horizontal fill and weight 1.0 given in
			// initialize let both fields share any extra width equally.
			textFieldMinimum.setColumns(8);
		}
		return textFieldMinimum;
	}

	private JFormattedTextField getTextFieldMaximum() {
		if (textFieldMaximum == null) {
			textFieldMaximum = new JFormattedTextField();
			textFieldMaximum.setColumns(8);
		}
		return textFieldMaximum;
	}

	private void initialize() {
		setLayout(new GridBagLayout());
		// The components take columns 0 to 3 of row 0. The labels sit to the east of their cells,
		// next to their fields, and get no extra space.
		add(getLabelMinimum(), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		add(getTextFieldMinimum(), new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
		// The 10-pixel left inset separates the maximum pair from the minimum field. Each field
		// has 5 pixels after its label.
		add(getLabelMaximum(), new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
				GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
		add(getTextFieldMaximum(), new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
	}
}
