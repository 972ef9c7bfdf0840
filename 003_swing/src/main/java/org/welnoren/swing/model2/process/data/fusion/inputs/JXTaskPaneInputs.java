/*
 * Wraps a JPanelInputs in a collapsible SwingX task pane titled with the localized "Inputs.text"
 * string. The inner panel is created and added during construction, and bindInputsAdapter passes
 * the adapter straight through to it.
 */
package org.welnoren.swing.model2.process.data.fusion.inputs;

import org.welnoren.i18n.WelnorenLocale;
import org.jdesktop.swingx.JXTaskPane;

public class JXTaskPaneInputs extends JXTaskPane {

	private JPanelInputs panelInputs;

	/**
	 * This is the default constructor
	 */
	public JXTaskPaneInputs() {
		super(WelnorenLocale.getWelnorenString("Inputs.text"));
		initialize();
	}

	public void bindInputsAdapter(InputsAdapter inputsAdapter) {
		getPanelInputs().bindInputsAdapter(inputsAdapter);
	}

	/**
	 * This method initializes panelInputs
	 * 
	 * @return org.welnoren.swing.model2.process.data.fusion.inputs.JPanelInputs
	 */
	private JPanelInputs getPanelInputs() {
		if (panelInputs == null) {
			panelInputs = new JPanelInputs();
		}
		return panelInputs;
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		this.add(getPanelInputs());
	}

}
