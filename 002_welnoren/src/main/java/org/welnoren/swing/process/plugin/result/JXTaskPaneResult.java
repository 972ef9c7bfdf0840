/*
 * Wraps a plugin's result panel in a collapsible task pane titled with a localized string and
 * passes adapter binding through to that panel.
 */
package org.welnoren.swing.process.plugin.result;

import org.welnoren.i18n.WelnorenLocale;
import org.jdesktop.swingx.JXTaskPane;

public class JXTaskPaneResult extends JXTaskPane {

	private JPanelResult panelResult;

	public JXTaskPaneResult(String pluginId) {
		super(WelnorenLocale.getWelnorenString("Results.text"));
		initialize(pluginId);
	}

	public void bindResultAdapter(ResultAdapter resultAdapter) {
		panelResult.bindResultAdapter(resultAdapter);
	}

	private JPanelResult getPanelResult(String pluginId) {
		// The constructor builds the panel, so bindResultAdapter always finds it set.
		if (panelResult == null) {
			panelResult = new JPanelResult(pluginId);
		}
		return panelResult;
	}

	private void initialize(String pluginId) {
		add(getPanelResult(pluginId));
	}
}
