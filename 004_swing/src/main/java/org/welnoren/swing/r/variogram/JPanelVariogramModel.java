/*
 * Arranges the optional boundaries panel above a cloud checkbox. bind() hands the variogram
 * adapter's boundaries adapter to the boundaries panel and ties the checkbox to the variogram
 * adapter's "cloud" model. It then connects the computer adapter's "cloudable" model to the
 * checkbox's "enabled" property. The checkbox's value therefore comes from one adapter, while
 * whether it can be used comes from the other.
 */
package org.welnoren.swing.r.variogram;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import org.welnoren.i18n.WelnorenLocale;
import org.util.jgoodies.binding.beans.PropertySender;

public class JPanelVariogramModel extends JPanel {

	private JPanelOptionalBoundariesModel panelOptionalBoundariesModel;
	private JCheckBox checkBoxCloud;

	/**
	 * This is the default constructor
	 */
	public JPanelVariogramModel() {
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

		this.add(getPanelOptionalBoundariesModel(), new GridBagConstraints(0,
				0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH,
				GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		this.add(getCheckBoxCloud(), new GridBagConstraints(0, 1, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
	}

	public void bind(VariogramAdapter variogramAdapter,
			VariogramComputerAdapter variogramComputerAdapter) {
		getPanelOptionalBoundariesModel().bind(
				variogramAdapter.getBoundariesAdapter());
		Bindings.bind(getCheckBoxCloud(), variogramAdapter.getModel("cloud"));
		// The computer adapter enables or disables the checkbox independently of its checked
		// value, which stays with the variogram adapter.
		PropertySender.connectAndUpdate(
				variogramComputerAdapter.getModel("cloudable"),
				getCheckBoxCloud(), "enabled");
	}

	private JPanelOptionalBoundariesModel getPanelOptionalBoundariesModel() {
		if (panelOptionalBoundariesModel == null) {
			panelOptionalBoundariesModel = new JPanelOptionalBoundariesModel();
		}
		return panelOptionalBoundariesModel;
	}

	private JCheckBox getCheckBoxCloud() {
		if (checkBoxCloud == null) {
			checkBoxCloud = new JCheckBox(
					WelnorenLocale.getWelnorenString("Cloud.text"));
		}
		return checkBoxCloud;
	}

}
