/*
 * Exposes the Voronoi step's displayable adapter, result layer and compute action, plus release
 * for teardown.
 */
package org.welnoren.swing.model2.process.zoning.voronoi;

import javax.swing.Action;

import org.welnoren.model2.layer.Layer;
import org.welnoren.swing.model2.layer.display.deprecated.DisplayableAdapter;

public interface VoronoiProcessAdapter {

	DisplayableAdapter getDisplayableAdapter();

	Layer getLayer();

	Action getVoronoiAction();

	void release();

}
