/*
 * Extends the filter panel from org.welnoren.swing.r.filter with an attribute panel: the
 * constructor adds it after the parent is built, and bind binds the parent first, then the
 * attribute panel to the adapter's attribute adapter.
 */
package org.welnoren.swing.geotools.process.filter;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import org.welnoren.swing.geotools.JPanelAttribute;
import org.welnoren.swing.geotools.model.process.filter.FilterProcessAdapter;

public class JPanelFilter extends org.welnoren.swing.r.filter.JPanelFilter {
	private JPanelAttribute panelAttribute;

	/**
	 * This is the default constructor
	 */
	public JPanelFilter() {
		super();
		initialize();
	}
	
	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		// Places the attribute panel at column 0, row 0, filling its cell both ways, with zero
		// weights so it takes no extra space on resize.
		this.add(getPanelAttribute(), new GridBagConstraints(0, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
	}

	public void bind(FilterProcessAdapter filterProcessAdapter) {
		super.bind(filterProcessAdapter);
		getPanelAttribute().bind(filterProcessAdapter.getAttributeAdapter());
	}

	private JPanelAttribute getPanelAttribute() {
		// Lazy creation keeps one attribute panel, shared by initialize and bind.
		if (panelAttribute == null) {
			panelAttribute = new JPanelAttribute();
		}
		return panelAttribute;
	}
	
}
