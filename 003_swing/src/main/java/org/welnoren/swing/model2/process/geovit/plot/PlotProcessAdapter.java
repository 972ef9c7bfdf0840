/*
 * Gives the plot process panels the plot adapter, border import action, border layer and its
 * displayable adapter; release frees the underlying bindings.
 */
package org.welnoren.swing.model2.process.geovit.plot;

import javax.swing.Action;

import org.welnoren.model2.layer.Layer;
import org.welnoren.swing.model2.algorithm.geovit.plot.PlotAdapter;
import org.welnoren.swing.model2.layer.display.deprecated.DisplayableAdapter;

public interface PlotProcessAdapter {

    DisplayableAdapter getBorderDisplayableAdapter();

    Layer getBorderLayer();

    Action getImportBorderAction();

    PlotAdapter getPlotAdapter();

    void release();
}
