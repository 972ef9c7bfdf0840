/*
 * Builds a one-row panel with a visibility toggle and a style button, and binds them to a
 * DisplayableAdapter. The toggle is a check box or a radio button. Both are laid out, but only one
 * is shown, and componentVisible records which one binding and the controller use. Pick the toggle
 * with setCheckBoxVisible or setRadioButtonVisible before binding.
 */
package org.welnoren.swing.model2.layer.display;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class JPanelDisplayable extends JPanel {

	private JCheckBox checkBoxVisible;

	private JButton buttonStyle;

	private JRadioButton radioButtonVisible;

	/**
	 * Null until the check box is created or a toggle is chosen, so with the no-initialize
	 * constructor getComponentVisible can return null.
	 */
	private AbstractButton componentVisible;

	/**
	 * Create the panel.
	 */
	public JPanelDisplayable() {
		initialize();
	}

	/**
	 * Passing false skips layout and component creation, leaving the panel empty.
	 */
	public JPanelDisplayable(boolean initialize) {
		if (initialize) {
			initialize();
		}
	}

	public void bindDisplayableAdapter(DisplayableAdapter displayableAdapter) {
		Bindings.bind(getComponentVisible(), displayableAdapter.isVisibleModel());
		// The style button keeps its own state when the adapter carries no action.
		if (displayableAdapter.getStyleAction() != null) {
			getButtonStyle().setAction(displayableAdapter.getStyleAction());
		}
	}

	public JButton getButtonStyle() {
		if (buttonStyle == null) {
			buttonStyle = new JButton();
		}
		return buttonStyle;
	}

	public JCheckBox getCheckBoxVisible() {
		if (checkBoxVisible == null) {
			checkBoxVisible = new JCheckBox();
			componentVisible = checkBoxVisible;
		}
		return checkBoxVisible;
	}

	public JRadioButton getRadioButtonVisible() {
		if (radioButtonVisible == null) {
			radioButtonVisible = new JRadioButton();
			// Hidden by default, so after initialize the check box is the shown and selected
			// toggle.
			radioButtonVisible.setVisible(false);
		}
		return radioButtonVisible;
	}

	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		setLayout(gridBagLayout);
		add(
				getCheckBoxVisible(),
				new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 0.05, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 5), 0, 0));
		add(
				getRadioButtonVisible(),
				new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 0.05, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 5), 0, 0));
		// REMAINDER ends the row, and the 0.95 weight gives the button most of the extra width
		// against 0.05 for each toggle.
		add(
				getButtonStyle(),
				new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
						GridBagConstraints.REMAINDER, 1, 0.95, 0.0, GridBagConstraints.CENTER,
						GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
	}

	public void setCheckBoxVisible(boolean value) {
		getCheckBoxVisible().setVisible(value);
		getRadioButtonVisible().setVisible(!value);
		// Passing false selects the radio button, mirroring setRadioButtonVisible.
		componentVisible = value ? getCheckBoxVisible() : getRadioButtonVisible();
	}

	public void setDisplayText(String value) {
		// Both toggles get the text so the label survives switching between them.
		getCheckBoxVisible().setText(value);
		getRadioButtonVisible().setText(value);
	}

	public void setRadioButtonVisible(boolean value) {
		getRadioButtonVisible().setVisible(value);
		getCheckBoxVisible().setVisible(!value);
		componentVisible = value ? getRadioButtonVisible() : getCheckBoxVisible();
	}

	public AbstractButton getComponentVisible() {
		return componentVisible;
	}

}
