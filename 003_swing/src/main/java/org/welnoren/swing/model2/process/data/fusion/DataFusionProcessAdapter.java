/*
 * Interface for everything the views and controller of a data fusion process bind to: the buffered
 * fusion, sub-adapters, actions, layers and dialog options. In DataFusionAction, getOptions and
 * getInitialOption feed the option dialog, and release is called in a finally block after the
 * dialog closes.
 */
package org.welnoren.swing.model2.process.data.fusion;

import javax.swing.Action;

import org.welnoren.model2.algorithm.data.fusion.DataFusion;
import org.welnoren.model2.layer.feature.FeatureLayer;
import org.welnoren.swing.model2.layer.display.DisplayableAdapter;
import org.welnoren.swing.model2.map_pane.MapPaneAdapter;
import org.welnoren.swing.model2.process.data.fusion.aggregates.AggregatesAdapter;
import org.welnoren.swing.model2.process.data.fusion.inputs.InputsAdapter;
import org.util.swing.action.ok_cancel.OkCancelActionSupport;
import org.util.swing.option.OptionSupport;

/**
 * Abstraction for classes managing fuzzy spatial data fusion processes.
 */
public interface DataFusionProcessAdapter extends OptionSupport {

	/**
	 * Returns the working copy that edits go to; DataFusionAction builds the process controller
	 * over it.
	 */
	DataFusion getBufferedDataFusion();

	InputsAdapter getInputsAdapter();

	AggregatesAdapter getAggregatesAdapter();

	FusionActionAdapter getFusionActionAdapter();

	Action getPerformAction();

	Action getExportAction();

	FeatureLayer getSourceLayer();

	FeatureLayer getFusionLayer();

	DisplayableAdapter getDisplayableAdapter();

	MapPaneAdapter getMapPaneAdapter();

	OkCancelActionSupport getOkCancelActionSupport();

	void release();
}
