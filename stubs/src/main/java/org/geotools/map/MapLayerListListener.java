// Stand-in for GeoTools' org.geotools.map.MapLayerListListener.
package org.geotools.map;

import java.util.EventListener;

public interface MapLayerListListener extends EventListener {
	void layerAdded(MapLayerListEvent event);

	void layerRemoved(MapLayerListEvent event);

	void layerChanged(MapLayerListEvent event);

	void layerMoved(MapLayerListEvent event);

	void layerPreDispose(MapLayerListEvent event);
}
