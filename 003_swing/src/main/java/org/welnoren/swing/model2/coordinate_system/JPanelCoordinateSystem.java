/*
 * Lays out one row with a label, a read-only text field showing the coordinate system, and a
 * chooser button. Each component is created lazily by its getter, first during initialize. Binding
 * later links the text field to the adapter's model. It also gives the button the adapter's
 * action, which supplies the button's text and click behaviour.
 */
package org.welnoren.swing.model2.coordinate_system;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.welnoren.i18n.WelnorenLocale;

/**
 * This panel shows a coordinate system and allows the user to choose another
 * one.
 */

public class JPanelCoordinateSystem extends JPanel {

    private JLabel labelCoordinateSystem;

    private JTextField textFieldCoordinateSystem;

    private JButton buttonCoordinateSystemChooser;

    public JPanelCoordinateSystem() {
	super();
	initialize();
    }

    public void bindCoordinateSystemAdapter(CoordinateSystemAdapter coordinateSystemAdapter) {
	// The text field is not editable, so it only mirrors the model, and changes arrive through the
	// chooser action.
	Bindings.bind(getTextFieldCoordinateSystem(), coordinateSystemAdapter.getCoordinateSystemModel());
	getButtonCoordinateSystemChooser().setAction(coordinateSystemAdapter.getCoordinateSystemChooserAction());
    }

    private JButton getButtonCoordinateSystemChooser() {
	if (buttonCoordinateSystemChooser == null) {
	    buttonCoordinateSystemChooser = new JButton();
	}
	return buttonCoordinateSystemChooser;
    }

    private JLabel getLabelCoordinateSystem() {
	if (labelCoordinateSystem == null) {
	    labelCoordinateSystem = new JLabel(WelnorenLocale.getWelnorenString("CoordinateSystem.text"));
	}
	return labelCoordinateSystem;
    }

    private JTextField getTextFieldCoordinateSystem() {
	if (textFieldCoordinateSystem == null) {
	    textFieldCoordinateSystem = new JTextField();
	    // Thirty-one columns set the preferred width, and with focus and editing off the field is
	    // display-only.
	    textFieldCoordinateSystem.setColumns(31);
	    textFieldCoordinateSystem.setFocusable(false);
	    textFieldCoordinateSystem.setEditable(false);
	}
	return textFieldCoordinateSystem;
    }

    private void initialize() {
	GridBagLayout gridBagLayout = new GridBagLayout();
	setLayout(gridBagLayout);
	// Column 0 holds the right-aligned label, column 1 the field, which takes all extra width, and
	// column 2 the button. The insets leave 5 pixels above, below and between neighbours.
	add(getLabelCoordinateSystem(), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
		GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));
	add(getTextFieldCoordinateSystem(), new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
		GridBagConstraints.HORIZONTAL, new Insets(5, 0, 5, 0), 0, 0));
	add(getButtonCoordinateSystemChooser(), new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
    }

}
