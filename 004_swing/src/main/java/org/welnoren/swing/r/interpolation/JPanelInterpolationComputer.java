/*
 * A row of controls for choosing an interpolation method, opening its parameters, and starting a
 * computation. bind connects the combo box to the adapter's list of available methods, with the
 * selection held in the adapter's "method" model. It also gives the compute button the adapter's
 * compute action. The parameters button's action is derived from the current method, so it changes
 * whenever the method changes.
 */
package org.welnoren.swing.r.interpolation;

import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.list.SelectionInList;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;

import org.welnoren.swing.r.interpolation.method.ParametersActionConverter;
import org.util.jgoodies.binding.beans.PropertySender;

public class JPanelInterpolationComputer extends JPanel {

	private JComboBox comboBoxMethod;
	private JButton buttonCompute;
	private JButton buttonParameters;

	/**
	 * Create the panel.
	 */
	public JPanelInterpolationComputer() {
		initialize();
	}
	
	private void initialize() {
		// Relies on JPanel's default FlowLayout; the cast fails if a different layout is set
		// before initialize runs.
		FlowLayout flowLayout_1 = (FlowLayout) getLayout();
		flowLayout_1.setAlignment(FlowLayout.LEFT);
		add(getComboBoxMethod());
		add(getButtonParameters());
		add(getButtonCompute());
	}
	
	public void bind(InterpolationComputerAdapter interpolationComputerAdapter) {
		// Selecting an item writes the adapter's "method" model, and setting that model elsewhere
		// moves the selection.
		Bindings.bind(getComboBoxMethod(), new SelectionInList(interpolationComputerAdapter.getAvailableInterpolationMethods(),
				interpolationComputerAdapter.getModel("method")));
		getButtonCompute().setAction(interpolationComputerAdapter.getComputeAction());
		// connectAndUpdate sets the button's action for the current method immediately, then again
		// on every method change.
		PropertySender.connectAndUpdate(
				new ParametersActionConverter(
						interpolationComputerAdapter.getModel("method")),
				getButtonParameters(), "action");
	}

	private JComboBox getComboBoxMethod() {
		if (comboBoxMethod == null) {
			comboBoxMethod = new JComboBox();
		}
		return comboBoxMethod;
	}
	
	private JButton getButtonCompute() {
		if (buttonCompute == null) {
			buttonCompute = new JButton();
		}
		return buttonCompute;
	}
	
	private JButton getButtonParameters() {
		if (buttonParameters == null) {
			buttonParameters = new JButton();
		}
		return buttonParameters;
	}

}
