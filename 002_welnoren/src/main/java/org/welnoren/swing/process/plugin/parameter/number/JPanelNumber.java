/*
 * Lays out a formatted field beside a label showing its permitted range, in a single GridBagLayout
 * row where the label column takes all spare width. The no-argument constructor only sets the
 * layout and leaves the panel empty.
 */
package org.welnoren.swing.process.plugin.parameter.number;

import com.google.common.collect.Range;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class JPanelNumber extends JPanel {

	public JPanelNumber() {
		initialize();
	}

	public JPanelNumber(JFormattedTextField formattedTextField, Range<?> range) {
		initialize(formattedTextField, range);
	}

	private JLabel getLabelRange(Range<?> range) {
		// An unbounded range yields a label with null text, so nothing is shown; a bounded range
		// shows Guava's range text.
		return new JLabel(!range.equals(Range.all()) ? range.toString() : null);
	}

	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		setLayout(gridBagLayout);
	}

	private void initialize(JFormattedTextField formattedTextField, Range<?> range) {
		initialize();
		add(formattedTextField,
				new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(0, 0, 0, 0), 0, 0));
		add(getLabelRange(range),
				new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
						new Insets(0, 5, 0, 0), 0, 0));
	}
}
