// Stand-in for GeoTools' org.geotools.map.MapLayerListener.
package org.geotools.map;

import java.util.EventListener;

public interface MapLayerListener extends EventListener {
	void layerChanged(MapLayerEvent event);

	void layerShown(MapLayerEvent event);

	void layerHidden(MapLayerEvent event);

	void layerSelected(MapLayerEvent event);

	void layerDeselected(MapLayerEvent event);

	void layerPreDispose(MapLayerEvent event);
}
