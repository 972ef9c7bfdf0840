// Stand-in for GeoTools' org.geotools.swing.tool.InfoToolHelper: finds what a layer holds at a
// position. Implementations are listed in META-INF/services/org.geotools.swing.tool.InfoToolHelper.
package org.geotools.swing.tool;

import org.geotools.geometry.DirectPosition2D;
import org.geotools.map.Layer;
import org.geotools.map.MapContent;

public abstract class InfoToolHelper {

	private Layer layer;
	private MapContent mapContent;

	public abstract InfoToolResult getInfo(DirectPosition2D location) throws Exception;

	public abstract boolean isSupportedLayer(Layer layer);

	public boolean isValid() {
		return layer != null && mapContent != null;
	}

	public Layer getLayer() {
		return layer;
	}

	public void setLayer(Layer layer) {
		this.layer = layer;
	}

	public MapContent getMapContent() {
		return mapContent;
	}

	public void setMapContent(MapContent mapContent) {
		this.mapContent = mapContent;
	}

	public void dispose() {
		layer = null;
		mapContent = null;
	}
}
