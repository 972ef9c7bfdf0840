/*
 * A collapsible SwingX task pane titled "Canopy" that holds one JPanelCanopyProcess and forwards
 * adapter binding to it.
 */
package org.welnoren.swing.model2.process.geovit.canopy;

import org.jdesktop.swingx.JXTaskPane;

@SuppressWarnings("serial")
public class JXTaskPaneCanopyProcess extends JXTaskPane {

	private JPanelCanopyProcess panelCanopyProcess;
	
	/**
	 * This is the default constructor
	 */
	public JXTaskPaneCanopyProcess() {
		super("Canopy");
		initialize();
	}
	
	public void bindCanopyProcessAdapter(
			CanopyProcessAdapter canopyProcessAdapter) {
		getPanelCanopyProcess().bindCanopyProcessAdapter(canopyProcessAdapter);		
	}	

	/**
	 * Public and lazily created, so callers get the same panel that initialize added to the pane.
	 */
	public JPanelCanopyProcess getPanelCanopyProcess() {
		if (panelCanopyProcess == null) {
			panelCanopyProcess = new JPanelCanopyProcess();
		}
		return panelCanopyProcess;
	}	
	
	private void initialize() {		
		this.add(getPanelCanopyProcess());
	}
	
}
