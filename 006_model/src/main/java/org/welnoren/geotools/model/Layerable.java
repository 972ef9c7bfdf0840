package org.welnoren.geotools.model;

import org.geotools.map.MapContent;

/** A project layer shown in a GeoTools map content. */
public interface Layerable {

	void addToMapContent(MapContent mapContent, LayerReorderer layerReorderer);

	void removeFromMapContent(MapContent mapContent);

	/** Moves the layer to the bottom of the map. */
	void reordering(MapContent mapContent);
}
