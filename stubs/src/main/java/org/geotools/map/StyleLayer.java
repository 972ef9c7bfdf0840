// Stand-in for GeoTools' org.geotools.map.StyleLayer: a layer drawn with a Style (bean property "style").
package org.geotools.map;

import org.geotools.styling.Style;

public abstract class StyleLayer extends Layer {

	private Style style;

	protected StyleLayer(Style style) {
		this.style = style;
	}

	public Style getStyle() {
		return style;
	}

	public void setStyle(Style style) {
		this.style = style;
		fireMapLayerListenerLayerChanged(MapLayerEvent.STYLE_CHANGED);
	}
}
