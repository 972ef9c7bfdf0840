/*
 * Contract for the object that groups the GeoVIT process's plot, canopy, yield and sampling
 * adapters with a map pane adapter. The GeoVIT panel binding and the controller read them through
 * these getters.
 */
package org.welnoren.swing.model2.process.geovit;

import org.welnoren.swing.model2.map_pane.MapPaneAdapter;
import org.welnoren.swing.model2.process.geovit.canopy.CanopyProcessAdapter;
import org.welnoren.swing.model2.process.geovit.plot.PlotProcessAdapter;
import org.welnoren.swing.model2.process.geovit.sampling.SamplingProcessAdapter;
import org.welnoren.swing.model2.process.geovit.yield.YieldProcessAdapter;

public interface GeoVITProcessAdapter {
	/**
	 * Called by the GeoVIT action after its dialog closes or fails, to free the held adapters.
	 */
	void release();

	CanopyProcessAdapter getCanopyProcessAdapter();

	YieldProcessAdapter getYieldProcessAdapter();

	SamplingProcessAdapter getSamplingProcessAdapter();

	MapPaneAdapter getMapPaneAdapter();
	
	PlotProcessAdapter getPlotProcessAdapter();
}
