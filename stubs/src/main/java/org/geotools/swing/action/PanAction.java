// Stand-in for GeoTools' org.geotools.swing.action.PanAction: sets a PanTool.
package org.geotools.swing.action;

import java.awt.event.ActionEvent;

import org.geotools.swing.MapPane;
import org.geotools.swing.tool.PanTool;

public class PanAction extends MapAction {

	public PanAction(MapPane mapPane) {
		this(mapPane, false);
	}

	public PanAction(MapPane mapPane, boolean withToolName) {
		init(mapPane, withToolName ? PanTool.TOOL_NAME : null, PanTool.TOOL_TIP, PanTool.ICON_IMAGE);
	}

	@Override
	public void actionPerformed(ActionEvent ev) {
		getMapPane().setCursorTool(new PanTool());
	}
}
