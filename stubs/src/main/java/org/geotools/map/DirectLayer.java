// Stand-in for GeoTools' org.geotools.map.DirectLayer: a layer that draws itself.
package org.geotools.map;

import java.awt.Graphics2D;

public abstract class DirectLayer extends Layer {
	/** Draws the layer for the viewport's world-to-screen transform. */
	public abstract void draw(Graphics2D graphics, MapContent map, MapViewport viewport);
}
