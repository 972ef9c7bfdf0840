// Stand-in for GeoTools' org.geotools.swing.tool.ZoomInTool: a click zooms in around the point, a
// dragged box zooms to the box.
package org.geotools.swing.tool;

import java.awt.Cursor;
import java.awt.Point;

import org.geotools.geometry.DirectPosition2D;
import org.geotools.geometry.jts.ReferencedEnvelope;
import org.geotools.swing.event.MapMouseEvent;

public class ZoomInTool extends CursorTool {

	public static final String TOOL_NAME = "Zoom in";
	public static final String TOOL_TIP = "Zoom in (click or drag a box)";
	public static final String ICON_IMAGE = "/org/geotools/swing/icons/mActionZoomIn.png";
	static final double ZOOM = 1.5;

	private Point start;
	private DirectPosition2D startWorld;

	/** Shows the display area scaled by 1/factor around a world position. */
	static void zoom(CursorTool tool, DirectPosition2D centre, double factor) {
		ReferencedEnvelope area = tool.getMapPane().getDisplayArea();
		double w = area.getWidth() / factor / 2;
		double h = area.getHeight() / factor / 2;
		tool.getMapPane().setDisplayArea(new ReferencedEnvelope(centre.x - w, centre.x + w, centre.y - h, centre.y + h,
				area.getCoordinateReferenceSystem()));
	}

	@Override
	public Cursor getCursor() {
		return Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR);
	}

	@Override
	public void onMousePressed(MapMouseEvent ev) {
		start = ev.getPoint();
		startWorld = ev.getWorldPos();
	}

	@Override
	public void onMouseReleased(MapMouseEvent ev) {
		if (start == null) {
			return;
		}
		// Nothing is drawn while the box is dragged, while GeoTools' ZoomInTool has the pane draw
		// the drag box.
		if (start.distance(ev.getPoint()) > 3) {
			DirectPosition2D end = ev.getWorldPos();
			getMapPane().setDisplayArea(new ReferencedEnvelope(startWorld.x, end.x, startWorld.y, end.y,
					getMapPane().getDisplayArea().getCoordinateReferenceSystem()));
		} else {
			zoom(this, ev.getWorldPos(), ZOOM);
		}
		start = null;
	}
}
