package org.welnoren.swing.project.tree;

import org.welnoren.swing.LayerActions;

/**
 * 
 * Componente que recibe las acciones de una capa.
 *
 */
public interface LayerActionable {

	/**
	 * 
	 * @param layerActions The actions to bind to the component.
	 */
	void setLayerActions(LayerActions layerActions);
}
