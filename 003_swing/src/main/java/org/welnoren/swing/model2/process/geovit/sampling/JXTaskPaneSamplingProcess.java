/*
 * Task pane titled Sampling whose single content is a lazily created JPanelSamplingProcess;
 * binding an adapter goes straight to that panel. The constructor already calls the getter, so the
 * panel exists and is added before any bind.
 */
package org.welnoren.swing.model2.process.geovit.sampling;

import org.jdesktop.swingx.JXTaskPane;

/**
 * Collapsible "Sampling" pane holding one JPanelSamplingProcess.
 */
public class JXTaskPaneSamplingProcess extends JXTaskPane {

	private JPanelSamplingProcess panelSamplingProcess;

	public JXTaskPaneSamplingProcess() {
		super("Sampling");
		add(getPanelSamplingProcess());
	}

	public void bindSamplingProcessAdapter(SamplingProcessAdapter samplingProcessAdapter) {
		getPanelSamplingProcess().bindSamplingProcessAdapter(samplingProcessAdapter);
	}

	public JPanelSamplingProcess getPanelSamplingProcess() {
		if (panelSamplingProcess == null) {
			panelSamplingProcess = new JPanelSamplingProcess();
		}
		return panelSamplingProcess;
	}
}
