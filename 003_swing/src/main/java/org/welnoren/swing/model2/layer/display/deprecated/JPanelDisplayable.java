/*
 * Older one-row panel with a check box bound to a displayable's visible model and a style button
 * driven by its style action. bindDisplayableAdapter also connects the adapter's enabled model to
 * the check box's enabled state. The setters only show, hide or label the components. Unlike the
 * newer panel, there is no radio button alternative.
 */
package org.welnoren.swing.model2.layer.display.deprecated;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

import org.util.jgoodies.binding.beans.PropertySender;

@Deprecated
public class JPanelDisplayable extends JPanel {

	private JCheckBox checkBoxVisible;

	private JButton buttonStyle;

	/**
	 * Create the panel.
	 */
	public JPanelDisplayable() {
		initialize();
	}

	/**
	 * False leaves the panel without layout or children; the getters still create components
	 * lazily.
	 */
	public JPanelDisplayable(boolean initialize) {
		if (initialize) {
			initialize();
		}
	}

	public void bindDisplayableAdapter(DisplayableAdapter displayableAdapter) {
		Bindings.bind(getCheckBoxVisible(),
				displayableAdapter.isVisibleModel());
		PropertySender.connectAndUpdate(
				displayableAdapter.isEnabledModel(), getCheckBoxVisible(),
				"enabled");
		// Sets the action unconditionally, including null from an adapter built without one.
		getButtonStyle().setAction(displayableAdapter.getStyleAction());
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
		}
		return checkBoxVisible;
	}

	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		setLayout(gridBagLayout);
		add(
				getCheckBoxVisible(),
				new GridBagConstraints(GridBagConstraints.RELATIVE,
						GridBagConstraints.RELATIVE,
						1,
						1,
						0.05,
						0.0,
						GridBagConstraints.WEST,
						GridBagConstraints.HORIZONTAL,
						new Insets(0, 0, 0, 0), 0, 0));
		// REMAINDER closes the row; the 0.95 weight leaves most extra width to the button.
		add(
				getButtonStyle(),
				new GridBagConstraints(GridBagConstraints.RELATIVE,
						GridBagConstraints.RELATIVE,
						GridBagConstraints.REMAINDER,
						1,
						0.95,
						0.0,
						GridBagConstraints.CENTER,
						GridBagConstraints.HORIZONTAL,
						new Insets(0, 0, 0, 0), 0, 0));
	}

	public void setButtonStyleVisible(boolean value) {
		getButtonStyle().setVisible(value);
	}

	public void setCheckBoxDisplayVisible(boolean value) {
		getCheckBoxVisible().setVisible(value);
	}

	/**
	 * Only the check box carries text; the button takes its text from its action.
	 */
	public void setDisplayText(String value) {
		getCheckBoxVisible().setText(value);
	}

}
