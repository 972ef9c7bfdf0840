// Stand-in for GeoTools' org.geotools.map.MapAdapter: empty map listener methods to override.
package org.geotools.map;

public class MapAdapter implements MapBoundsListener, MapLayerListListener {
	public void mapBoundsChanged(MapBoundsEvent event) { }
	public void layerAdded(MapLayerListEvent event) { }
	public void layerRemoved(MapLayerListEvent event) { }
	public void layerChanged(MapLayerListEvent event) { }
	public void layerMoved(MapLayerListEvent event) { }
	public void layerPreDispose(MapLayerListEvent event) { }
}
