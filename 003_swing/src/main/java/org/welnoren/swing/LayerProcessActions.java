/*
 * Supplies what JMenuLayerProcess installs: one action for the menu itself, seven for its fixed
 * items, and plugin actions appended after them.
 */
package org.welnoren.swing;

import java.util.List;

import javax.swing.Action;

public interface LayerProcessActions {
	Action getLayerProcessAction();
	Action getLayerFilterAction();
	Action getLayerInterpolationAction();
	Action getInterpolationAction();
	Action getLayerVariogramAction();
	Action getZoningAction();
	Action getOpportunityAction();
	Action getDataFusionAction();
	List<Action> getPluginActions();
}
