package org.welnoren.geotools.model;

import java.util.List;

import org.geotools.map.MapContent;

/**
 * Puts the map layers of project layers in their order: the first of the list on top.
 */
public interface LayerReorderer {

	void reorder(List<? extends Layerable> layerables);

	/** Moving each layer to the bottom, from the top one down, leaves them in list order. */
	static LayerReorderer of(MapContent mapContent) {
		return layerables -> layerables.forEach(layerable -> layerable.reordering(mapContent));
	}
}
