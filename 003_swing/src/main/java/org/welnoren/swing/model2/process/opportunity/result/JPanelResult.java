/*
 * Two-row grid of captions and value labels; bindResultAdapter binds the value labels to the
 * adapter's text models so they follow the result. Components are created lazily by their getters,
 * so initialize and the binding method refer to the same label instances.
 */
package org.welnoren.swing.model2.process.opportunity.result;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.welnoren.i18n.WelnorenLocale;

/**
 * The opportunity index and the threshold it was computed with, one row each.
 */
public class JPanelResult extends JPanel {

	private JLabel labelIndex;
	private JLabel labelIndexValue;
	private JLabel labelThreshold;
	private JLabel labelThresholdValue;

	public JPanelResult() {
		initialize();
	}

	public void bindResultAdapter(ResultAdapter resultAdapter) {
		Bindings.bind(getLabelIndexValue(), resultAdapter.getIndexModel());
		Bindings.bind(getLabelThresholdValue(), resultAdapter.getThresholdModel());
	}

	private JLabel getLabelIndex() {
		if (labelIndex == null) {
			labelIndex = new JLabel(WelnorenLocale.getWelnorenString("OpportunityIndex.text"));
		}
		return labelIndex;
	}

	private JLabel getLabelIndexValue() {
		if (labelIndexValue == null) {
			labelIndexValue = new JLabel();
		}
		return labelIndexValue;
	}

	private JLabel getLabelThreshold() {
		if (labelThreshold == null) {
			labelThreshold = new JLabel(WelnorenLocale.getWelnorenString("Threshold.text"));
		}
		return labelThreshold;
	}

	private JLabel getLabelThresholdValue() {
		if (labelThresholdValue == null) {
			labelThresholdValue = new JLabel();
		}
		return labelThresholdValue;
	}

	private void initialize() {
		setLayout(new java.awt.GridBagLayout());
		// Captions take one cell, align right and do not grow.
		add(getLabelIndex(), new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1,
				0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		// A gridwidth of 0 is GridBagConstraints.REMAINDER, so each value label ends its row and
		// the next caption starts a new one; weightx 1 with horizontal fill gives the values all
		// extra width, and the left inset of 5 separates them from their captions.
		add(getLabelIndexValue(), new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
				0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 0), 0, 0));
		// Same constraints as the index caption; the bottom inset of 5 on every label spaces the
		// two rows.
		add(getLabelThreshold(), new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
				1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		add(getLabelThresholdValue(), new GridBagConstraints(GridBagConstraints.RELATIVE,
				GridBagConstraints.RELATIVE, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 5, 5, 0), 0, 0));
	}
}
