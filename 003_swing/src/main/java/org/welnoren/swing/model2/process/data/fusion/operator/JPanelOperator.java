/*
 * Lays out a row made of a label, an operator combo box and three parameter buttons, all in one
 * GridBagLayout. Every child is created lazily by its getter, so the same instance is returned on
 * every call, whether it comes from initialize, from bindOperatorAdapter or from a controller.
 * bindOperatorAdapter ties the combo box to the adapter's selection list and hands each button its
 * action. The action then supplies the button's text and its enabled state. The three button
 * getters are public so a controller can toggle their visibility.
 */
package org.welnoren.swing.model2.process.data.fusion.operator;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.data.fusion.operator.Operator;
import org.util.swing.object.NamedListCellRenderer;

public class JPanelOperator extends JPanel {

	private JComboBox<Operator> comboBoxOperator;
	private JButton buttonOWAParameters;
	private JButton buttonWAMParameters;
	private JButton buttonFisParameters;
	private JLabel labelOperator;

	public JPanelOperator() {
		super();
		initialize();
	}

	/**
	 * Must run after construction; calling it again rebinds the combo box and replaces each
	 * button's action.
	 */
	public void bindOperatorAdapter(OperatorAdapter operatorAdapter) {
		Bindings.bind(getComboBoxOperator(),
				operatorAdapter.getOperatorSelectionInList());
		// setAction makes the button take its text, enabled state and click handling from the
		// action, so later changes to the action show on the button.
		getButtonOWAParameters().setAction(
				operatorAdapter.getOWAParametersAction());
		getButtonWAMParameters().setAction(
				operatorAdapter.getWAMParametersAction());
		getButtonFisParameters().setAction(
				operatorAdapter.getFisParametersAction());
	}

	public JButton getButtonFisParameters() {
		if (buttonFisParameters == null) {
			buttonFisParameters = new JButton();
		}
		return buttonFisParameters;
	}

	public JButton getButtonOWAParameters() {
		if (buttonOWAParameters == null) {
			buttonOWAParameters = new JButton();
		}
		return buttonOWAParameters;
	}

	public JButton getButtonWAMParameters() {
		if (buttonWAMParameters == null) {
			buttonWAMParameters = new JButton();
		}
		return buttonWAMParameters;
	}

	private JComboBox<Operator> getComboBoxOperator() {
		if (comboBoxOperator == null) {
			comboBoxOperator = new JComboBox<Operator>();
			comboBoxOperator.setRenderer(new NamedListCellRenderer());
		}
		return comboBoxOperator;
	}

	private JLabel getLabelOperator() {
		if (labelOperator == null) {
			labelOperator = new JLabel(WelnorenLocale
					.getWelnorenString("AggregationOperator.text"));
		}
		return labelOperator;
	}

	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		setLayout(gridBagLayout);

		// RELATIVE for both gridx and gridy places each component right after the one added before
		// it. The label has no weight and is anchored east, next to the combo box.
		add(getLabelOperator(), new GridBagConstraints(GridBagConstraints.RELATIVE,
				GridBagConstraints.RELATIVE, 1, 1, 0, 0,
				GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(
						0, 0, 0, 0), 0, 0));
		add(getComboBoxOperator(), new GridBagConstraints(
				GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 0, 0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 5, 0, 0), 0, 0));
		// A gridwidth of 0 equals GridBagConstraints.REMAINDER, so this button ends its row. Its
		// weightx of 1 with HORIZONTAL fill lets it absorb the extra width.
		add(getButtonOWAParameters(), new GridBagConstraints(
				GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 1, 0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 5, 0, 0), 0, 0));
		add(getButtonWAMParameters(), new GridBagConstraints(
				GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 1, 0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 5, 0, 0), 0, 0));
		add(getButtonFisParameters(), new GridBagConstraints(
				GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 1, 0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 5, 0, 0), 0, 0));
	}
}
