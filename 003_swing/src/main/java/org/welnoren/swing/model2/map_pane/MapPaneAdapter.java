package org.welnoren.swing.model2.map_pane;

import org.welnoren.model2.layer.Layer;

/**
 * Abstraction for classes managing a map pane.
 */
public interface MapPaneAdapter {

	/**
	 * Add a layer to render through the {@link MapPane} managed by the adapter.
	 * 
	 * @param layer
	 *            The layer to add
	 */
	void addLayer(Layer layer);

	/**
	 * Remove a layer previously added to the adapter.
	 * 
	 * @param layer
	 *            The layer to be removed
	 */
	void removeLayer(Layer layer);

	/**
	 * Release the adapter.
	 */
	void release();
}
