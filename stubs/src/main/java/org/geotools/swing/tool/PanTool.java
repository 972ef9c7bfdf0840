// Stand-in for GeoTools' org.geotools.swing.tool.PanTool: dragging moves the map.
package org.geotools.swing.tool;

import java.awt.Cursor;
import java.awt.Point;

import org.geotools.geometry.DirectPosition2D;
import org.geotools.geometry.jts.ReferencedEnvelope;
import org.geotools.swing.event.MapMouseEvent;

public class PanTool extends CursorTool {

	/**
	 * Fixed English, not localized as in GeoTools.
	 */
	public static final String TOOL_NAME = "Pan";
	public static final String TOOL_TIP = "Click and drag to pan";
	public static final String ICON_IMAGE = "/org/geotools/swing/icons/mActionPan.png";

	private Point last;
	private DirectPosition2D start;

	@Override
	public Cursor getCursor() {
		// A predefined hand cursor; GeoTools' PanTool builds a custom one from an image.
		return Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
	}

	@Override
	public void onMousePressed(MapMouseEvent ev) {
		last = ev.getPoint();
		start = ev.getWorldPos();
	}

	@Override
	public void onMouseDragged(MapMouseEvent ev) {
		if (last != null) {
			getMapPane().moveImage(ev.getX() - last.x, ev.getY() - last.y);
			last = ev.getPoint();
		}
	}

	@Override
	public void onMouseReleased(MapMouseEvent ev) {
		if (start != null) {
			DirectPosition2D end = ev.getWorldPos();
			ReferencedEnvelope area = getMapPane().getDisplayArea();
			area.translate(start.x - end.x, start.y - end.y);
			getMapPane().setDisplayArea(area);
		}
		last = null;
		start = null;
	}
}
