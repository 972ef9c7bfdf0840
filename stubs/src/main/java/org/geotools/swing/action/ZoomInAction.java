// Stand-in for GeoTools' org.geotools.swing.action.ZoomInAction: sets a ZoomInTool.
package org.geotools.swing.action;

import java.awt.event.ActionEvent;

import org.geotools.swing.MapPane;
import org.geotools.swing.tool.ZoomInTool;

public class ZoomInAction extends MapAction {

	public ZoomInAction(MapPane mapPane) {
		this(mapPane, false);
	}

	public ZoomInAction(MapPane mapPane, boolean withToolName) {
		init(mapPane, withToolName ? ZoomInTool.TOOL_NAME : null, ZoomInTool.TOOL_TIP, ZoomInTool.ICON_IMAGE);
	}

	@Override
	public void actionPerformed(ActionEvent ev) {
		getMapPane().setCursorTool(new ZoomInTool());
	}
}
