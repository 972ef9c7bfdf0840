/*
 * Single source of every sub-adapter, model and action the zoning panel binds, plus the dialog
 * options it inherits from OptionSupport. ZoningProcessAction passes getOptions and
 * getInitialOption to JOptionPane as the dialog's buttons and initial choice.
 */
package org.welnoren.swing.model2.process.zoning;

import com.jgoodies.binding.value.ComponentModel;

import javax.swing.Action;

import org.welnoren.swing.model2.contour.ContourableAdapter;
import org.welnoren.swing.model2.map_pane.MapPaneAdapter;
import org.welnoren.swing.model2.process.feature.FeatureProcessAdapter;
import org.welnoren.swing.model2.process.zoning.fusion.FusionProcessAdapter;
import org.welnoren.swing.model2.process.zoning.map.MapProcessAdapter;
import org.welnoren.swing.model2.process.zoning.map.selection.MapSelectionAdapter;
import org.welnoren.swing.model2.process.zoning.merge.MergeProcessAdapter;
import org.welnoren.swing.model2.process.zoning.neighborhood.NeighborhoodProcessAdapter;
import org.welnoren.swing.model2.process.zoning.voronoi.VoronoiProcessAdapter;
import org.util.swing.option.OptionSupport;

/**
 * Everything JPanelZoningProcess binds, and the options of its dialog.
 */
public interface ZoningProcessAdapter extends OptionSupport {

	FeatureProcessAdapter getFeatureProcessAdapter();

	ContourableAdapter getContourableAdapter();

	VoronoiProcessAdapter getVoronoiProcessAdapter();

	NeighborhoodProcessAdapter getNeighborhoodProcessAdapter();

	MergeProcessAdapter getMergeProcessAdapter();

	FusionProcessAdapter getFusionProcessAdapter();

	MapProcessAdapter getMapProcessAdapter();

	MapSelectionAdapter getMapSelectionAdapter();

	ComponentModel getMapSelectionComponentModel();

	MapPaneAdapter getMapPaneAdapter();

	Action getZoningAction();

	/**
	 * Called by ZoningProcessAction in a finally block once the dialog has closed, whether OK was
	 * chosen or not.
	 */
	void release();
}
