package org.welnoren.swing.model2.process.opportunity.map_pane;

import org.welnoren.model2.layer.Layer;
import org.welnoren.swing.model2.map_pane.MapPaneAdapter;

/**
 * Map pane view of the opportunity process: the rotated data and border, the machine footprint
 * and the result map.
 */
public interface OpportunityMapPaneAdapter extends MapPaneAdapter {

	Layer getRotateSourceLayer();

	Layer getRotateContourLayer();

	Layer getMachineLayer();

	Layer getOpportunityLayer();
}
