/*
 * Collapsible JXTaskPane titled with the localized AggregatedVariables.text string that holds one
 * JPanelAggregates and forwards adapter binding to it, so callers never handle the inner panel.
 */
package org.welnoren.swing.model2.process.data.fusion.aggregates;

import org.welnoren.i18n.WelnorenLocale;
import org.jdesktop.swingx.JXTaskPane;

public class JXTaskPaneAggregates extends JXTaskPane {

	private JPanelAggregates panelAggregates;

	/**
	 * This is the default constructor
	 */
	public JXTaskPaneAggregates() {
		super(WelnorenLocale.getWelnorenString("AggregatedVariables.text"));
		initialize();
	}

	public void bindAggregatesAdapter(AggregatesAdapter aggregatesAdapter) {
		getPanelAggregates().bindAggregatesAdapter(aggregatesAdapter);
	}

	/**
	 * This method initializes panelAggregates	
	 * 	
	 * @return org.welnoren.swing.model2.process.data.fusion.aggregates.JPanelAggregates	
	 */    
	private JPanelAggregates getPanelAggregates() {
		if (panelAggregates == null) {
			panelAggregates = new JPanelAggregates();
		}
		return panelAggregates;
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		// The panel is created here during construction, so bindAggregatesAdapter always reaches
		// the same instance that is displayed.
		this.add(getPanelAggregates());
	}

}
