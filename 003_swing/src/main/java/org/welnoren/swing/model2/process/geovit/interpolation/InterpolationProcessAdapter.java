/*
 * What an interpolation panel binds to: the run, summary and export actions, the resulting raster
 * layer, and its display toggle. The release method detaches the adapter from its process.
 */
package org.welnoren.swing.model2.process.geovit.interpolation;

import javax.swing.Action;

import org.welnoren.model2.layer.raster.RasterLayer;
import org.welnoren.swing.model2.layer.display.deprecated.DisplayableAdapter;

public interface InterpolationProcessAdapter {

	Action getInterpolationAction();

	Action getInterpolationSummaryAction();

	RasterLayer getInterpolationLayer();

	DisplayableAdapter getInterpolationDisplayableAdapter();

	Action getExportInterpolationAction();

	void release();
}
