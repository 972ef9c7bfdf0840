/*
 * Exposes the parts of a zoning neighborhood step: its adapter, the action that computes it, the
 * layer holding the neighborhood feature source and that layer's displayable adapter, plus release
 * to free the adapters.
 */
package org.welnoren.swing.model2.process.zoning.neighborhood;

import javax.swing.Action;

import org.welnoren.model2.layer.Layer;
import org.welnoren.swing.model2.algorithm.zoning.neighborhood.NeighborhoodAdapter;
import org.welnoren.swing.model2.layer.display.deprecated.DisplayableAdapter;

public interface NeighborhoodProcessAdapter {

	public abstract NeighborhoodAdapter getNeighborhoodAdapter();

	public abstract Action getNeighborhoodAction();

	public abstract Layer getLayer();

	public abstract DisplayableAdapter getDisplayableAdapter();

	public abstract void release();

}
