/*
 * Wraps the yield process panel in a collapsible task pane titled Yield. The inner panel is
 * created once and added at construction, and bindYieldProcessAdapter passes the adapter straight
 * through to it.
 */
package org.welnoren.swing.model2.process.geovit.yield;

import org.jdesktop.swingx.JXTaskPane;

public class JXTaskPaneYieldProcess extends JXTaskPane {
	private JPanelYieldProcess panelYieldProcess;

	public JXTaskPaneYieldProcess() {
		super("Yield");
		initialize();
	}

	public void bindYieldProcessAdapter(YieldProcessAdapter yieldProcessAdapter) {
		this.getPanelYieldProcess().bindYieldProcessAdapter(
				yieldProcessAdapter);
	}

	private JPanelYieldProcess getPanelYieldProcess() {
		if (panelYieldProcess == null) {
			panelYieldProcess = new JPanelYieldProcess();
		}
		return panelYieldProcess;
	}

	private void initialize() {
		this.add(getPanelYieldProcess());
	}
}
