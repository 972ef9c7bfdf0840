// Stand-in for GeoTools' org.geotools.swing.action.NoToolAction: leaves the pane without cursor tool.
package org.geotools.swing.action;

import java.awt.event.ActionEvent;

import org.geotools.swing.MapPane;


public class NoToolAction extends MapAction {

	public NoToolAction(MapPane mapPane) {
		this(mapPane, false);
	}

	public NoToolAction(MapPane mapPane, boolean withToolName) {
		// Fixed English text here, unlike GeoTools, which reads it from localized resources.
		init(mapPane, withToolName ? "Pointer" : null, "Pointer (no tool)", "/org/geotools/swing/icons/pointer.png");
	}

	@Override
	public void actionPerformed(ActionEvent ev) {
		getMapPane().setCursorTool(null);
	}
}
