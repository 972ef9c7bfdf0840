// Stand-in for GeoTools' org.geotools.swing.action.ResetAction: shows the full extent.
package org.geotools.swing.action;

import java.awt.event.ActionEvent;

import org.geotools.swing.MapPane;


public class ResetAction extends MapAction {

	public ResetAction(MapPane mapPane) {
		this(mapPane, false);
	}

	public ResetAction(MapPane mapPane, boolean withToolName) {
		init(mapPane, withToolName ? "Reset" : null, "Reset the display to the full extent", "/org/geotools/swing/icons/mActionZoomFullExtent.png");
	}

	@Override
	public void actionPerformed(ActionEvent ev) {
		getMapPane().reset();
	}
}
