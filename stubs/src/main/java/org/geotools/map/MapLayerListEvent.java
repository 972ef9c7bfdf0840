// Stand-in for GeoTools' org.geotools.map.MapLayerListEvent: a change of a map's layer list, or of
// one of its layers (then with the layer's event).
package org.geotools.map;

import java.util.EventObject;

public class MapLayerListEvent extends EventObject {

	private final Layer layer;
	private final int fromIndex;
	private final int toIndex;
	private final MapLayerEvent mapLayerEvent;

	public MapLayerListEvent(MapContent source, Layer layer, int fromIndex, int toIndex, MapLayerEvent mapLayerEvent) {
		super(source);
		this.layer = layer;
		this.fromIndex = fromIndex;
		this.toIndex = toIndex;
		this.mapLayerEvent = mapLayerEvent;
	}

	public Layer getLayer() {
		return layer;
	}

	public int getFromIndex() {
		return fromIndex;
	}

	public int getToIndex() {
		return toIndex;
	}

	public MapLayerEvent getMapLayerEvent() {
		return mapLayerEvent;
	}
}
