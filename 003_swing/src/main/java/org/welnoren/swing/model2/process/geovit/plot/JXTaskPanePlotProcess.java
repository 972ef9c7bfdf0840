/*
 * Wraps a JPanelPlotProcess in a collapsible SwingX task pane titled "Vine plot". The inner panel
 * is created lazily and added during construction, and binding an adapter is passed straight to
 * it.
 */
package org.welnoren.swing.model2.process.geovit.plot;

import org.jdesktop.swingx.JXTaskPane;

public class JXTaskPanePlotProcess extends JXTaskPane {

    private JPanelPlotProcess panelPlotProcess;

    public JXTaskPanePlotProcess() {
        super("Vine plot");
        initialize();
    }

    public void bindPlotProcessAdapter(PlotProcessAdapter plotProcessAdapter) {
        getPanelPlotProcess().bindPlotProcessAdapter(plotProcessAdapter);
    }

    private JPanelPlotProcess getPanelPlotProcess() {
        if (panelPlotProcess == null) {
            panelPlotProcess = new JPanelPlotProcess();
        }
        return panelPlotProcess;
    }

    private void initialize() {
        add(getPanelPlotProcess());
    }
}
