/*
 * Stacks the variogram settings panel above a compute button. bind() passes both adapters on to
 * the settings panel. It gives the button the computer adapter's action, from which Swing takes
 * the button's text and enabled state.
 */
package org.welnoren.swing.r.variogram;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JPanel;

public class JPanelVariogramComputer extends JPanel {

	private JPanelVariogramModel panelVariogramModel;
	private JButton buttonCompute;

	/**
	 * This is the default constructor
	 */
	public JPanelVariogramComputer() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		this.setLayout(gridBagLayout);

		// The settings panel sits at the top and stretches horizontally, while the button keeps
		// its own size, centered 5 pixels below.
		this.add(getPanelVariogramModel(), new GridBagConstraints(0, 0, 1, 1,
				0.0, 0.0, GridBagConstraints.NORTH,
				GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		this.add(getButtonCompute(), new GridBagConstraints(0, 1, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(5, 0, 0, 0), 0, 0));
	}

	public void bind(VariogramAdapter variogramAdapter,
			VariogramComputerAdapter variogramComputerAdapter) {
		getPanelVariogramModel().bind(variogramAdapter,
				variogramComputerAdapter);
		getButtonCompute().setAction(
				variogramComputerAdapter.getVariogramComputerAction());
	}

	private JPanelVariogramModel getPanelVariogramModel() {
		if (panelVariogramModel == null) {
			panelVariogramModel = new JPanelVariogramModel();
		}
		return panelVariogramModel;
	}

	private JButton getButtonCompute() {
		if (buttonCompute == null) {
			// The button is created without text; its label comes from the action set in bind().
			buttonCompute = new JButton();
		}
		return buttonCompute;
	}

}
