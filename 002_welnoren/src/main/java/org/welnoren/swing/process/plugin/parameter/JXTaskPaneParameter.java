/*
 * Collapsible SwingX task pane titled with the localized "Parameters.text" string. It holds a
 * single JPanelParameter for the given plugin and forwards adapter binding to it.
 */
package org.welnoren.swing.process.plugin.parameter;

import org.welnoren.i18n.WelnorenLocale;
import org.jdesktop.swingx.JXTaskPane;

public class JXTaskPaneParameter extends JXTaskPane {
	private JPanelParameter panelParameter;

	public JXTaskPaneParameter(String pluginId) {
		super(WelnorenLocale.getWelnorenString("Parameters.text"));
		initialize(pluginId);
	}

	public void bindParameterAdapter(ParameterAdapter parameterAdapter) {
		panelParameter.bindParameterAdapter(parameterAdapter);
	}

	/**
	 * This method initializes panelParameter
	 * 
	 * @return org.welnoren.swing.process.plugin.parameter.JPanelParameter
	 */
	private JPanelParameter getPanelParameter(String pluginId) {
		// Created once here; the constructor calls this through initialize, so panelParameter is
		// set before bindParameterAdapter can run.
		if (panelParameter == null) {
			panelParameter = new JPanelParameter(pluginId);
		}
		return panelParameter;
	}

	/**
	 * This method initializes this
	 */
	private void initialize(String pluginId) {
		add(getPanelParameter(pluginId));
	}
}
