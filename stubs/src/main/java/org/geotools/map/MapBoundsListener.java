// Stand-in for GeoTools' org.geotools.map.MapBoundsListener.
package org.geotools.map;

import java.util.EventListener;

public interface MapBoundsListener extends EventListener {
	void mapBoundsChanged(MapBoundsEvent event);
}
