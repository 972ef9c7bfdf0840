/*
 * Supplies the layer commands (remove, export, new group, rename, move up and down) plus nested
 * processing, new-layer and style action sets.
 */
package org.welnoren.swing;

import javax.swing.Action;

public interface LayerActions {

	Action getRemoveLayerAction();

	Action getExportLayerAction();

	Action getNewGroupLayerAction();

	Action getRenameLayerAction();

	Action getLayerUpAction();

	Action getLayerDownAction();

	LayerProcessActions getLayerProcessActions();
	
	NewLayerActions getNewLayerActions();

	StyleActions getStyleActions();
}
