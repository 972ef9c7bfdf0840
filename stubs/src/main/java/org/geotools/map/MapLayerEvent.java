// Stand-in for GeoTools' org.geotools.map.MapLayerEvent: a change of a layer (the source).
package org.geotools.map;

import java.util.EventObject;

public class MapLayerEvent extends EventObject {

	public static final int VISIBILITY_CHANGED = 1;
	public static final int DATA_CHANGED = 2;
	public static final int STYLE_CHANGED = 3;
	public static final int SELECTION_CHANGED = 4;
	public static final int METADATA_CHANGED = 5;
	public static final int PRE_DISPOSE = 6;

	private final int reason;

	public MapLayerEvent(Layer source, int reason) {
		super(source);
		this.reason = reason;
	}

	public int getReason() {
		return reason;
	}
}
