// Stand-in for GeoTools' org.geotools.swing.tool.ZoomOutTool: a click zooms out around the point.
package org.geotools.swing.tool;

import java.awt.Cursor;

import org.geotools.swing.event.MapMouseEvent;

public class ZoomOutTool extends CursorTool {

	public static final String TOOL_NAME = "Zoom out";
	public static final String TOOL_TIP = "Zoom out";
	public static final String ICON_IMAGE = "/org/geotools/swing/icons/mActionZoomOut.png";

	@Override
	public Cursor getCursor() {
		// Crosshair; GeoTools' ZoomOutTool builds a custom cursor from an image.
		return Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR);
	}

	@Override
	public void onMouseClicked(MapMouseEvent ev) {
		ZoomInTool.zoom(this, ev.getWorldPos(), 1 / ZoomInTool.ZOOM);
	}
}
