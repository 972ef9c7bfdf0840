// Stand-in for GeoTools' org.geotools.swing.action.ZoomOutAction: sets a ZoomOutTool.
package org.geotools.swing.action;

import java.awt.event.ActionEvent;

import org.geotools.swing.MapPane;
import org.geotools.swing.tool.ZoomOutTool;

public class ZoomOutAction extends MapAction {

	public ZoomOutAction(MapPane mapPane) {
		this(mapPane, false);
	}

	public ZoomOutAction(MapPane mapPane, boolean withToolName) {
		init(mapPane, withToolName ? ZoomOutTool.TOOL_NAME : null, ZoomOutTool.TOOL_TIP, ZoomOutTool.ICON_IMAGE);
	}

	@Override
	public void actionPerformed(ActionEvent ev) {
		getMapPane().setCursorTool(new ZoomOutTool());
	}
}
