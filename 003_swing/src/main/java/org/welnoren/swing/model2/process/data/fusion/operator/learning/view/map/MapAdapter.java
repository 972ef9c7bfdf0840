package org.welnoren.swing.model2.process.data.fusion.operator.learning.view.map;

import javax.swing.Action;

import org.welnoren.swing.model2.map_pane.MapPaneAdapter;

/**
 * The adapter interface to view the map data.
 * 
 */

public interface MapAdapter {

	/**
	 * Releases the resources of the adapter.
	 * 
	 */

	void release();

	/**
	 * Gets the map pane adapter.
	 * 
	 * @return The map pane adapter.
	 */

	MapPaneAdapter getMapPaneAdapter();

	/**
	 * Gets the style action.
	 * 
	 * @return The style action.
	 */

	Action getStyleAction();

	/**
	 * Gets the export action.
	 * 
	 * @return The export action.
	 */

	Action getExportAction();
}
