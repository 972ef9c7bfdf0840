// Stand-in for GeoTools' org.geotools.swing.action.MapAction: an action on a map pane, with a name
// (may be null), a tool tip and an icon from a class path resource.
package org.geotools.swing.action;

import java.net.URL;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

import org.geotools.swing.MapPane;

public abstract class MapAction extends AbstractAction {

	private MapPane mapPane;

	protected void init(MapPane mapPane, String toolName, String toolTip, String iconImage) {
		this.mapPane = mapPane;
		putValue(NAME, toolName);
		putValue(SHORT_DESCRIPTION, toolTip);
		URL url = iconImage == null ? null : MapAction.class.getResource(iconImage);
		if (url != null) {
			putValue(SMALL_ICON, new ImageIcon(url));
		}
	}

	public MapPane getMapPane() {
		return mapPane;
	}
}
