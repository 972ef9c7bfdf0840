// Stand-in for GeoTools' org.geotools.swing.tool.CursorTool: a map pane's mouse tool.
package org.geotools.swing.tool;

import java.awt.Cursor;

import org.geotools.swing.MapPane;
import org.geotools.swing.event.MapMouseAdapter;

public abstract class CursorTool extends MapMouseAdapter {

	private MapPane mapPane;

	public MapPane getMapPane() {
		return mapPane;
	}

	public void setMapPane(MapPane mapPane) {
		this.mapPane = mapPane;
	}

	public Cursor getCursor() {
		return Cursor.getDefaultCursor();
	}

	/** Called when the pane takes another tool. */
	public void unset() {
		mapPane = null;
	}
}
