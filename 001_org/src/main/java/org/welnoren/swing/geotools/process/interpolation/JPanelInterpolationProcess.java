/*
 * Extends the interpolation panel from org.welnoren.swing.r.interpolation with an attribute panel:
 * the constructor adds it once the parent is built, and bind hands the adapter to the parent
 * first, then binds the attribute panel to the adapter's attribute adapter.
 */
package org.welnoren.swing.geotools.process.interpolation;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import org.welnoren.swing.geotools.JPanelAttribute;
import org.welnoren.swing.geotools.model.process.interpolation.InterpolationProcessAdapter;

public class JPanelInterpolationProcess extends org.welnoren.swing.r.interpolation.JPanelInterpolationProcess {
	private JPanelAttribute panelAttribute;

	/**
	 * This is the default constructor
	 */
	public JPanelInterpolationProcess() {
		super();
		// Runs after super() so the attribute panel is added to a parent panel that already
		// exists.
		initialize();
	}
	
	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		// Attribute panel goes at column 0, row 0, filling its cell both ways, with zero weights
		// and no insets or padding.
		this.add(getPanelAttribute(), new GridBagConstraints(0, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
	}

	public void bind(InterpolationProcessAdapter interpolationProcessAdapter) {
		super.bind(interpolationProcessAdapter);
		getPanelAttribute().bind(interpolationProcessAdapter.getAttributeAdapter());
	}

	private JPanelAttribute getPanelAttribute() {
		// Created on first use, so initialize and bind always work on the same panel.
		if (panelAttribute == null) {
			panelAttribute = new JPanelAttribute();
		}
		return panelAttribute;
	}
	
}
