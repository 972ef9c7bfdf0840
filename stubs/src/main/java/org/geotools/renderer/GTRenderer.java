// Stand-in for GeoTools' org.geotools.renderer.GTRenderer: draws a map content.
package org.geotools.renderer;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;

import org.geotools.geometry.jts.ReferencedEnvelope;
import org.geotools.map.MapContent;

public interface GTRenderer {
	void setMapContent(MapContent mapContent);

	MapContent getMapContent();

	void setJava2DHints(RenderingHints hints);

	RenderingHints getJava2DHints();

	void paint(Graphics2D graphics, Rectangle paintArea, ReferencedEnvelope mapArea);

	void paint(Graphics2D graphics, Rectangle paintArea, ReferencedEnvelope mapArea, AffineTransform worldToScreen);

	/** Asks a running paint to stop early. */
	void stopRendering();
}
