// Stand-in for GeoTools' org.geotools.swing.MapPane: a component showing a map content.
package org.geotools.swing;

import java.awt.geom.AffineTransform;

import org.geotools.geometry.jts.ReferencedEnvelope;
import org.geotools.map.MapContent;
import org.geotools.renderer.GTRenderer;
import org.geotools.swing.event.MapMouseListener;
import org.geotools.swing.event.MapPaneListener;
import org.geotools.swing.tool.CursorTool;
import org.opengis.geometry.Envelope;

public interface MapPane {
	MapContent getMapContent();

	void setMapContent(MapContent content);

	GTRenderer getRenderer();

	void setRenderer(GTRenderer renderer);

	RenderingExecutor getRenderingExecutor();

	void setRenderingExecutor(RenderingExecutor executor);

	ReferencedEnvelope getDisplayArea();

	void setDisplayArea(Envelope envelope);

	/** Shows the full extent of the layers. */
	void reset();

	AffineTransform getScreenToWorldTransform();

	AffineTransform getWorldToScreenTransform();

	void addMapPaneListener(MapPaneListener listener);

	void removeMapPaneListener(MapPaneListener listener);

	void addMouseListener(MapMouseListener listener);

	void removeMouseListener(MapMouseListener listener);

	CursorTool getCursorTool();

	void setCursorTool(CursorTool tool);

	/** Shifts the shown image by screen pixels, e.g. while panning. */
	void moveImage(int dx, int dy);
}
